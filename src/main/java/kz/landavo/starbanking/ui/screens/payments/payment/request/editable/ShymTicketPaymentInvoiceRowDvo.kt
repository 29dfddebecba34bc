/*
 * Models an editable ticket-type row and builds its view. buildView inflates a
 * ShymTicketPaymentInvoiceRowView, gives it the notifier and shows this dvo. A click opens
 * ShymTickerTypeDropdownPickerView at the row's position. The picked ticketTypeId and name are
 * written back into this dvo and shown again, which notifies the owner a second time.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.shym.tickerType.ShymTickerTypeDropdownPickerView
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.extension.getAbsolutePostion

/**
 * A ticketTypeId of -1 marks that no ticket type is picked yet. The view reports the row as
 * invalid while it holds that value.
 */
class ShymTicketPaymentInvoiceRowDvo(
    id: String,
    hint: String,
    var ticketTypeId: Long = -1,
    var name: String = "",
    val serviceCode: String
) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.EDITABLE, hint) {

    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, PaymentInvoiceRowDvo.Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit,
    ): View {
        return parent.createView().apply {
            // The notifier is set before show so that the first notification reaches the caller.
            this.notifier = notifier
            show(this@ShymTicketPaymentInvoiceRowDvo)
            setOnClickListener {
                // If there is no activity, the click does nothing.
                activity?.let {
                    // The row's absolute y position on screen anchors the dropdown.
                    ShymTickerTypeDropdownPickerView.start(
                        it,
                        ShymTickerTypeDropdownPickerView.Launcher(
                            offset = getAbsolutePostion().y,
                            value = this@ShymTicketPaymentInvoiceRowDvo.name,
                            hint = hint,
                            serviceCode = serviceCode
                        )
                    ) {
                        // Here it is the picker's chosen item. This dvo is changed in place, so
                        // later reads of ticketTypeId see the new choice.
                        ticketTypeId = it.ticketTypeId
                        name = it.name

                        // Binding again refreshes the title and sends the new id, for example "7",
                        // through notifier.
                        show(this@ShymTicketPaymentInvoiceRowDvo)
                    }
                }
            }
        }
    }

    private fun ViewGroup.createView() =
        ShymTicketPaymentInvoiceRowView.newInstance(context, this)
}
