/*
 * Wraps a PaymentServiceEntity as a list item that builds its own CounterServiceFormView row.
 * Every row's callback gathers the current changes of all rows in the same parent and passes the
 * full list to the notifier. The row's position sets which field takes the keyboard first and
 * which field ends input.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.counter

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import kz.landavo.starbanking.data.model.entity.payment_complex.PaymentServiceEntity
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceChanges
import kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice.UtilityServiceItemDvo
import kz.landavo.starbanking.utils.extension.openKeyboard

class UtilityCounterServiceItemDvo(val model: PaymentServiceEntity) :
    UtilityServiceItemDvo {

    override fun buildView(
        parent: ViewGroup,
        position: Int,
        totalItems: Int,
        notifier: (List<UtilityServiceChanges>) -> Unit,
        infoListener: (UtilityServiceChanges) -> Unit
    ): View {
        // Any edit in any row reports the changes of every sibling row, not only the edited one.
        val formView = CounterServiceFormView.newInstance(parent) {
            val changes = mutableListOf<UtilityServiceChanges>()
            for (i in 0 until parent.childCount) {
                // Every child of parent must be a CounterServiceFormView, or this cast throws.
                val view = parent.getChildAt(i) as CounterServiceFormView
                changes.add(view.getChanges())
            }
            notifier(changes)
        }
        formView.show(this)

        // The first row's day field gets the keyboard, and the last row's night field gets the
        // Done action, so with totalItems 1 both happen on one row.
        if (position == 0) formView.vDay.openKeyboard()
        if (position == totalItems - 1) formView.vNight.imeOptions = EditorInfo.IME_ACTION_DONE
        return formView
    }
}
