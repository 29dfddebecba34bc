/*
 * Pairs a service month with a payment service entity and builds an AlsecoInvoiceFormView row for
 * it inside a parent container. Each row's change callback reports the changes of all sibling rows
 * together.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.complex

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import java.util.Date

import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceChanges
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceItemDvo

class UtilityComplexServiceItemDvo(
    val serviceMonth: Date?,
    val model: PaymentServiceEntity
) : UtilityServiceItemDvo {

    override fun buildView(
        parent: ViewGroup,
        position: Int,
        totalItems: Int,
        notifier: (List<UtilityServiceChanges>) -> Unit,
        infoListener: (UtilityServiceChanges) -> Unit
    ): View {
        val formView = AlsecoInvoiceFormView.newInstance(
            parent,
            {
                // Collect the changes of every form in the parent container
                notifier(
                    (0 until parent.childCount).map {
                        // Every child of the parent must be an AlsecoInvoiceFormView, or this cast
                        // throws. The notifier receives the full list in child order.
                        parent.getChildAt(it) as AlsecoInvoiceFormView
                    }.map { it.getChanges() }
                )
            },
            infoListener
        )
        formView.show(this)
        // Only the last row gets the Done IME action on its want-to-pay field, so the keyboard
        // offers Done on the final field.
        if (position == totalItems - 1) {
            formView.vWantToPay.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        return formView
    }
}
