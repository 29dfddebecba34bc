/*
 * Holds the display data for one cashback entry in the products list and reports CASHBACK_ITEM as
 * its adapter item type. actionRows can mix actions and dividers, and it defaults to empty. The
 * description defaults to an empty string.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

data class CashbackItemDvo(
    override val id: Long,
    val title: String,
    val subtitle: String,
    val amount: Amount,
    val limitMonth: Double,
    val cashbackType: Long,
    val icon: ImageLoader.RequestBuilder?,
    val errorDrawableId: Int,
    val actionRows: List<ActionRow> = emptyList(),
    val description: String = ""
) : ProductsAdapterItem {

    override val typeProductsAdapterItem: Int = ProductsAdapterItem.CASHBACK_ITEM

    companion object {
        /**
         * These are the two codes defined for cashbackType: 1 for the total and 2 for the month.
         */
        const val CASHBACK_TOTAL_TYPE = 1L
        const val CASHBACK_MONTH_TYPE = 2L
    }

}
