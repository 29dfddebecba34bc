/*
 * Shows one editable invoice row for a ticket type. show binds a ShymTicketPaymentInvoiceRowDvo,
 * writes its upper-cased hint (hidden when the hint is empty) and its name, then reports the row's
 * result through notifier. result and isValid both depend on ticketTypeId, where -1 means
 * unpicked. The dvo must be bound before result is read, or lateinit throws.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.google.gson.Gson
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.widgets.DividerView

open class ShymTicketPaymentInvoiceRowView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), PaymentInvoiceRowDvoProvider, StrongViewExt {

    companion object {

        /**
         * The caller attaches the returned view, because inflation does not add it to parent. The
         * layout's root must be this class for the cast to succeed.
         */
        fun newInstance(context: Context, parent: ViewGroup? = null): ShymTicketPaymentInvoiceRowView =
            LayoutInflater.from(context).inflate(R.layout.view_shym_ticket, parent, false)
                as ShymTicketPaymentInvoiceRowView
    }

    override lateinit var dvo: PaymentInvoiceRowDvo
    private val gson = Gson()

    private val vHint get() = findViewById<AppCompatTextView>(R.id.year_request_invoice_item_hint)
    private val vTitle get() = findViewById<AppCompatTextView>(R.id.year_request_invoice_item_title)
    private val vDivider get() = findViewById<DividerView>(R.id.year_request_invoice_item_divider)

    /**
     * This does nothing until the owner replaces it. ShymTicketPaymentInvoiceRowDvo.buildView
     * assigns it before the first show.
     */
    var notifier: (PaymentInvoiceRowDvo, Any) -> Unit = { _, _ -> }

    override fun onFinishInflate() {
        // Keeps the divider hidden until showDivider(true) is called.
        super.onFinishInflate()
        showDivider(false)
    }

    open fun show(dvo: ShymTicketPaymentInvoiceRowDvo, requestFocus: Boolean = false) {
        this.dvo = dvo
        vHint.text = dvo.hint.toUpperCase()
        vHint.isVisible = dvo.hint.isNotEmpty()
        vTitle.text = dvo.name
        // A ticketTypeId of 12 reports "12". An unpicked row reports "-1".
        notifier.invoke(dvo, result ?: "")
    }

    fun showDivider(show: Boolean) {
        vDivider.isVisible = show
    }

    override val result: String? get() =
        (dvo as ShymTicketPaymentInvoiceRowDvo).ticketTypeId.toString()

    /**
     * Safe to call before binding. It returns false if no dvo is bound or if the id is still -1.
     */
    override fun isValid(): Boolean = ::dvo.isInitialized &&
            (dvo as ShymTicketPaymentInvoiceRowDvo).ticketTypeId != -1L

    override val disableBtnIfNotValid: Boolean = true
}
