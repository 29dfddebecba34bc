/*
 * Holds one saved transfer for the favourites list, with its debit and credit accounts, amount,
 * icon and colours, and formats the credit account for display by its type.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.history.AccountDvo
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.mask

data class TransferFavouriteDvo(override val id: String,
                                override var name: String,
                                var subTitle: String,
                                val accountDb: AccountDvo? = null,
                                val accountCr: AccountDvo? = null,
                                val amount: Amount,
                                val transferType: String,
                                val icon: ImageLoader.RequestBuilder?,
                                val iconPadding: Int,
                                val bgColor: Int,
                                val isConv: Boolean) : PaymentFavouriteAdapterItem {
    /**
     * Marks the item with the TRANSFER_FAVOURITE_ITEM view type.
     */
    override val typePaymentFavouriteAdapterItem: Int get() = PaymentFavouriteAdapterItem.TRANSFER_FAVOURITE_ITEM


    /**
     * An empty or absent credit value gives an empty string. A "card" type is passed through
     * mask(), "phone" gets the +7 phone mask, and any other type is returned as is.
     */
    val accountCrMask: String
        get() {
            var value = accountCr?.value.orEmpty()
            if (value.isEmpty()) {
                return value
            }
            // Longer values are cut to their last 10 digits before phone formatting
            val phoneMask = when (value.length <= 10) {
                true -> MaskUtils.maskValue("+7 (###) ### ## ##", value)
                false -> MaskUtils.maskValue("+7 (###) ### ## ##", value.substring(value.length - 10, value.length))
            }
            value = when (accountCr?.type) {
                "card" -> value.mask()
                "phone" -> phoneMask
                else -> value
            }
            return value
        }
}
