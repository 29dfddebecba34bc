/*
 * Common type for confirmation screen items, each giving a numeric kind and building its own view.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.view.View
import android.view.ViewGroup

interface PaymentConfirmationItemDvo {
    /**
     * Holds one of the companion TYPE_ constants.
     */
    val typePaymentConfirmationItemDvo: Int

    fun createView(parent: ViewGroup): View

    companion object {
        const val TYPE_DIVIDER = 1
        const val TYPE_ROW = 2
        const val TYPE_ACTION = 3
        const val TYPE_EDITABLE = 4
        const val TYPE_TITLE = 5
        const val TYPE_ATTACHMENT = 6
        const val TYPE_CHECK_BOX = 7
        const val TYPE_QR = 7
    }

}
