/*
 * Shows one string as an invoice row of the TEXT type: buildView inflates a layout and sets its
 * text to value, ignoring focus and both callbacks.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo

class SimpleTextPaymentInvoceRowDvo(override var id: String, var value: String) :
    PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.TEXT, "") {
    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View {
        // The layout's root must be a TextView, or the cast gives null and the !! throws.
        return (LayoutInflater.from(parent.context)
            .inflate(R.layout.payments_request_simple_text_item, parent, false) as? TextView)!!.also {
                it.text = value
            }
    }
}
