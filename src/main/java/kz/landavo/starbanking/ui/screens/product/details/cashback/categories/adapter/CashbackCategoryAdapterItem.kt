/*
 * Common row contract: a view type, HEADER or CATEGORY_ITEM, plus the index of the row's block.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter

interface CashbackCategoryAdapterItem {
    val typeCategoriesAdapterItem: Int
    val blockIndex: Int

    companion object {
        const val HEADER = 1
        const val CATEGORY_ITEM = 2
    }
}
