/*
 * Wraps a PaymentInvoiceRowDvo as an action-type confirmation item; rendering must go through
 * item, since this class cannot build its own view.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo.Companion.TYPE_ACTION

class PaymentConfirmationActionRowDvo(val item: PaymentInvoiceRowDvo) :
    PaymentConfirmationItemDvo {
    override val typePaymentConfirmationItemDvo = TYPE_ACTION

    override fun createView(parent: ViewGroup): View {
        throw UnsupportedOperationException("Use item for creating view")
    }
}
