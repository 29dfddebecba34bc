/*
 * Row for a regular category in the favourites adapter, defaulting its view type to
 * REGULAR_CATEGORY_ITEM.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

data class RegularCategoryDvo(
    override val id: String,
    override var name: String,
    override val typePaymentFavouriteAdapterItem: Int = PaymentFavouriteAdapterItem.REGULAR_CATEGORY_ITEM,
    var subTitle: String
) : PaymentFavouriteAdapterItem
