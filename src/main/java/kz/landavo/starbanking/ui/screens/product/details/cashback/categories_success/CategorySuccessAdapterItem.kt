/*
 * List item contract: the view type selects the holder, and readOnly drives ordering and dividers.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success

interface CategorySuccessAdapterItem {

    val typeCategorySuccessAdapterItem : Int

    companion object {
        const val CATEGORY_SUCCESS_ITEM = 1
    }


    val readOnly : Boolean

}
