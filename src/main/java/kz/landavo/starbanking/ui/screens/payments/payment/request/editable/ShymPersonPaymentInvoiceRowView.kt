/*
 * Shows one editable invoice row for a person type. show binds a ShymPersonPaymentInvoiceRowDvo,
 * writes its hint in upper case (hidden when the hint is empty) and its name as the title, then
 * passes the row's result to notifier. result and isValid both read personTypeId from the bound
 * dvo, where -1 means nothing is chosen, so show must run before result is read.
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

open class ShymPersonPaymentInvoiceRowView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), PaymentInvoiceRowDvoProvider, StrongViewExt {

    companion object {

        /**
         * Inflates with attachToRoot false, so the caller must add the view to parent itself. The
         * layout's root must be this class, or the cast fails.
         */
        fun newInstance(context: Context, parent: ViewGroup? = null): ShymPersonPaymentInvoiceRowView =
            LayoutInflater.from(context).inflate(R.layout.view_shym_person, parent, false)
                as ShymPersonPaymentInvoiceRowView
    }

    override lateinit var dvo: PaymentInvoiceRowDvo
    private val gson = Gson()

    private val vHint get() = findViewById<AppCompatTextView>(R.id.year_request_invoice_item_hint)
    private val vTitle get() = findViewById<AppCompatTextView>(R.id.year_request_invoice_item_title)
    private val vDivider get() = findViewById<DividerView>(R.id.year_request_invoice_item_divider)

    /**
     * This is a no-op until the owner assigns it. Assign it before show, or the notification sent
     * there is lost.
     */
    var notifier: (PaymentInvoiceRowDvo, Any) -> Unit = { _, _ -> }

    override fun onFinishInflate() {
        super.onFinishInflate()
        showDivider(false)
    }

    open fun show(dvo: ShymPersonPaymentInvoiceRowDvo, requestFocus: Boolean = false) {
        this.dvo = dvo
        vHint.text = dvo.hint.toUpperCase()
        vHint.isVisible = dvo.hint.isNotEmpty()
        vTitle.text = dvo.name
        // A personTypeId of 4 sends "4". The unset -1 sends "-1".
        notifier.invoke(dvo, result ?: "")
    }

    fun showDivider(show: Boolean) {
        vDivider.isVisible = show
    }

    override val result: String? get() =
        (dvo as ShymPersonPaymentInvoiceRowDvo).personTypeId.toString()

    /**
     * The isInitialized check lets validation run before any show without throwing. A bound id of
     * -1 reports the row as invalid.
     */
    override fun isValid(): Boolean = ::dvo.isInitialized &&
            (dvo as ShymPersonPaymentInvoiceRowDvo).personTypeId != -1L

    override val disableBtnIfNotValid: Boolean = true
}
