/*
 * Renders an invoice row as a list of title/value pairs under the TEXT type: each Item becomes its
 * own inflated sub-view with two text fields, and the sub-views are then added, in list order, to
 * the list container inside one outer row view; focus and the callbacks are ignored.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo

class KeyValuePaymentRowDvo(id: String, val items: List<KeyValuePaymentRowDvo.Item>) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.TEXT, "") {
    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View {
        // Sub-views are inflated without attaching to parent so they can be added to the inner
        // list instead, and an empty items list yields the outer row with no children.
        val subViews = items.map {
            LayoutInflater.from(parent.context).inflate(R.layout.item_payment_row_key_value_sub, parent, false).apply {
                findViewById<TextView>(R.id.item_payment_row_key_value_key).text = it.title
                findViewById<TextView>(R.id.item_payment_row_key_value_value).text = it.value
            }
        }
        return LayoutInflater.from(parent.context).inflate(R.layout.item_payment_row_key_value, parent, false).apply {
            findViewById<LinearLayout>(R.id.item_payment_row_key_value_list).run {
                subViews.forEach { addView(it) }
            }
        }
    }
    class Item(val title: String, val value: String)
}
