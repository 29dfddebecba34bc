/*
 * Builds an editable payment request row whose value is a year string. buildView inflates a
 * YearPaymentInvoiceRowView and binds this row to it. A tap opens a year dropdown anchored at the
 * view's on-screen y position. The picked year overwrites the stored year, and rebinding pushes it
 * to the notifier.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.year.YearsDropdownPickerView
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.extension.getAbsolutePostion
import kz.landavo.starbanking.utils.extension.getActivity

class YearPaymentInvoiceRowDvo(id: String, hint: String, var year: String) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.EDITABLE, hint){

    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ) = createView(parent).apply {
        // Set the notifier before the first show, because show immediately reports the current
        // year through it.
        this.notifier = notifier
        show(this@YearPaymentInvoiceRowDvo)
        setOnClickListener {
            // If the view is not hosted in a FragmentActivity, the tap does nothing.
            val activity = this.getActivity() as FragmentActivity? ?: return@setOnClickListener
            YearsDropdownPickerView.start(
                activity,
                YearsDropdownPickerView.Launcher(getAbsolutePostion().y, year, this@YearPaymentInvoiceRowDvo.hint)
            ) {
                this@YearPaymentInvoiceRowDvo.year = it.year
                // Rebinding refreshes the title and reports the new year to the notifier.
                show(this@YearPaymentInvoiceRowDvo)
            }
        }
    }

    private fun createView(parent: ViewGroup) = YearPaymentInvoiceRowView.newInstance(parent.context, parent)
}
