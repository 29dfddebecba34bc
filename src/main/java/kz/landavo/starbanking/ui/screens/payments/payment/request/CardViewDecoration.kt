/*
 * A CardView that groups row views and acts as a single row provider. It gathers the providers
 * inside its first child layout, joins their results and checks their validity.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.content.Context
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import kz.landavo.starbanking.utils.extension.children

class CardViewDecoration constructor(
        context: Context
) : CardView(context), PaymentInvoiceRowDvoProvider {

    override lateinit var dvo: PaymentInvoiceRowDvo

    val rows: List<PaymentInvoiceRowDvoProvider>
        get() {
            // The first child must be a ViewGroup, or the !! throws; rows are gathered again on
            // every access.
            val linearLayout = (getChildAt(0) as? ViewGroup)!!
            val list = mutableListOf<PaymentInvoiceRowDvoProvider>()
            for (child in linearLayout.children) {
                if (child is PaymentInvoiceRowDvoProvider) {
                    list.add(child)
                }
            }
            return list
        }

    override val result: String? get() {
            // Rows with a null or empty result are dropped before joining, so results "123", ""
            // and "45" give "123-45", and no rows give an empty string.
            return rows
                    .filter { !it.result.isNullOrEmpty() }
                    .joinToString(separator = "-", transform = { it.result ?: "" })
        }

    override fun isValid(): Boolean {
        // Returns false at the first invalid row; with no rows the card counts as valid.
        rows.forEach {
            if (!it.isValid())
                return false
        }
        return true
    }

    override fun validationError(showInside: Boolean): String {
        rows.map {
            it.validationError(showInside)
        }
        return ""
    }
}
