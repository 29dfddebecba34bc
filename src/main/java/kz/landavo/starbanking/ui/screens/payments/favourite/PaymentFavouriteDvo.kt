/*
 * Display data for one favourite payment row. Its type code is fixed to CATEGORY_ITEM, so the
 * adapter always binds it with PaymentFavouriteViewHolder.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class PaymentFavouriteDvo(
    override val id: String,
    val serviceCode: String,
    override var name: String,
    var subTitle: String,
    val icon: ImageLoader.RequestBuilder?,
    val iconPadding: Int,
    val bgColor: Int,
    val isRegular: Boolean
) : PaymentFavouriteAdapterItem {

    override val typePaymentFavouriteAdapterItem: Int = PaymentFavouriteAdapterItem.CATEGORY_ITEM
}
