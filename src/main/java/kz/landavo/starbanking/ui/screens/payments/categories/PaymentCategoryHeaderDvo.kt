/*
 * Holds a header row shared by both lists. Unlike PaymentCategoryDvo, the icon is required and
 * both adapter types are fixed to HEADER_ITEM.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouriteAdapterItem

class PaymentCategoryHeaderDvo(
        override val id: String,
        val title: String,
        val bgColor: Int,
        val icon: ImageLoader.RequestBuilder
): PaymentCategoryAdapterItem, PaymentFavouriteAdapterItem {

    override var name: String = ""
    override val typePaymentCategoryAdapterItem: Int = PaymentCategoryAdapterItem.HEADER_ITEM
    override val typePaymentFavouriteAdapterItem: Int = PaymentFavouriteAdapterItem.HEADER_ITEM
}
