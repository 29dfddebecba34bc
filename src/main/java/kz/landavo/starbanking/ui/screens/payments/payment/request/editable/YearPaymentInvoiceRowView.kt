/*
 * Displays a year row and lets the surrounding form read its value and validity through
 * PaymentInvoiceRowDvoProvider. The row is created with newInstance and filled in by show, which
 * stores the dvo. result and isValid cast dvo to YearPaymentInvoiceRowDvo, so show must bind one
 * before either is read.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewExt
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvoProvider
import kz.landavo.starbanking.ui.widgets.DividerView

open class YearPaymentInvoiceRowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), PaymentInvoiceRowDvoProvider, StrongViewExt{

    override lateinit var dvo: PaymentInvoiceRowDvo
    var notifier: (PaymentInvoiceRowDvo, Any) -> Unit = { _, _ ->  }
    override val disableBtnIfNotValid: Boolean = true

    /**
     * Child views are looked up by id on every access rather than cached.
     */
    private val vHint: AppCompatTextView
        get() = findViewById(R.id.year_request_invoice_item_hint)
    private val vTitle: AppCompatTextView
        get() = findViewById(R.id.year_request_invoice_item_title)
    private val vDivider: DividerView
        get() = findViewById(R.id.year_request_invoice_item_divider)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The divider starts hidden, and a caller must call showDivider(true) to show it.
        showDivider(false)
    }

    open fun show(dvo: YearPaymentInvoiceRowDvo, requestFocus: Boolean = false){
        this.dvo = dvo

        vHint.apply {
            text = dvo.hint.toUpperCase()
            visibility = when{
                // An empty hint sets the label to GONE, so it takes no space.
                dvo.hint.isNotEmpty() -> VISIBLE
                else -> GONE
            }
        }
        vTitle.text = dvo.year

        // Every bind reports the current year string, for example "2023".
        notifier(dvo, result ?: "")
    }

    fun showDivider(show: Boolean){
        vDivider.visibility = when{
            show -> VISIBLE
            else -> GONE
        }
    }

    override val result: String get() {
        return (dvo as YearPaymentInvoiceRowDvo).year
    }

    override fun isValid(): Boolean {
        // Only the length is checked: "2023" is valid, while "23" and "" are not, and the
        // characters are not checked to be digits.
        return (dvo as YearPaymentInvoiceRowDvo).year.length == 4
    }

    companion object{
        /**
         * Passing attachToRoot false leaves adding the view to the caller. The cast requires the
         * layout root to be this class.
         */
        fun newInstance(context: Context, parent: ViewGroup? = null) : YearPaymentInvoiceRowView = LayoutInflater.from(context).inflate(R.layout.year_payment_invoice_row_view, parent, false) as YearPaymentInvoiceRowView
    }
}
