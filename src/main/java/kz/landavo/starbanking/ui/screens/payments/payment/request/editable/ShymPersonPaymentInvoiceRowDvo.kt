/*
 * Defines an editable invoice row whose value is picked from a dropdown picker instead of typed.
 * Tapping the built view opens the picker at the row's on-screen y position, passing the current
 * name, hint and serviceCode. The chosen item's ticketTypeId and name are written back into this
 * row, and the view is shown again with them.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.view.View
import android.view.ViewGroup

import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.shym.tickerType.ShymTickerTypeDropdownPickerView
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.extension.getAbsolutePostion

class ShymPersonPaymentInvoiceRowDvo(
    id: String,
    hint: String,
    personTypeId: Long = -1,
    var name: String = "",
    val serviceCode: String
) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.EDITABLE, hint) {

    /**
     * -1 unless a value is passed in, and replaced by the picker result.
     */
    var personTypeId: Long = personTypeId

    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, PaymentInvoiceRowDvo.Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View {
        val view = createView(parent)
        view.notifier = notifier
        view.show(this)
        // The picker opens only when the view can supply an activity; otherwise the tap does
        // nothing.
        view.setOnClickListener {
            val activity = view.activity
            if (activity != null) {
                val y = view.getAbsolutePostion().y
                val launcher =
                    ShymTickerTypeDropdownPickerView.Launcher(y, name, hint, false, serviceCode)
                ShymTickerTypeDropdownPickerView.start(activity, launcher) {
                    // Both fields are updated before view.show redraws the row, so the redraw sees
                    // the new selection.
                    personTypeId = it.ticketTypeId
                    name = it.name
                    view.show(this)
                }
            }
        }
        return view
    }

    private fun createView(parent: ViewGroup): ShymPersonPaymentInvoiceRowView {
        return ShymPersonPaymentInvoiceRowView.newInstance(parent.context, parent)
    }
}
