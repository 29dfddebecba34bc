/*
 * Adapter row for a group heading that carries title, subtitle and block index, and always reports
 * the HEADER view type.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem

class CategoryHeaderDvo(
    val title: String,
    val subtitle: String,
    override val blockIndex: Int
) : CashbackCategoryAdapterItem {
    override val typeCategoriesAdapterItem: Int
        get() = CashbackCategoryAdapterItem.HEADER
}
