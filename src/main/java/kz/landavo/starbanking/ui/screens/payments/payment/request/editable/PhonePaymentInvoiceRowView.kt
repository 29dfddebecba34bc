/*
 * Shows a phone input row with a provider icon beside the value field. onTextChanged first writes
 * the current result into the row's dvo, hiding and dropping the icon unless the number is valid
 * and exactly maxLength long, and then calls the base handler. show() displays whatever icon the
 * dvo holds. The provider callback set through setPhoneProviderAction runs each time focus moves
 * on from the field.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.extension.loadImage

class PhonePaymentInvoiceRowView(context: Context, attrs: AttributeSet?) : EditablePaymentInvoiceRowView(context, attrs) {
    /**
     * No-op until setPhoneProviderAction installs a callback.
     */
    private var phoneIconCallback: () -> Unit = {}
    /**
     * Looked up with findViewById on every access, not cached.
     */
    private val vIcon: AppCompatImageView
        get() = findViewById(R.id.payments_request_invoice_item_value_value_icon)

    private val vIconContainer: RelativeLayout
        get() = findViewById(R.id.payments_request_invoice_item_value_non_editable)

    override fun onTextChanged(newText: String) {
        val dvo = this.dvo as? PhoneEditablePaymentInvoiceRowDvo ?: return
        // Stored before the base handler runs, as an empty string when result is null.
        dvo.value = result ?: ""
        // The provider icon is kept only for a complete, valid number
        if (!(isValid() && dvo.maxLength != 0 && dvo.maxLength == dvo.value.length)) {
            dvo.icon = null
            vIcon.setImageBitmap(null)
            vIconContainer.visibility = View.GONE
            vIcon.visibility = View.GONE
        }
        super.onTextChanged(newText)
    }

    public override fun show(dvo: EditablePaymentInvoiceRowDvo, requestFocus: Boolean) {
        super.show(dvo, requestFocus)
        setImage()
        // A tap anywhere on the row moves focus into the value field, and any click listener on
        // the clear button is removed.
        setOnClickListener { vValue.requestFocus() }
        vClear.setOnClickListener(null)
    }

    private fun setImage() {
        val dvo = this.dvo as? PhoneEditablePaymentInvoiceRowDvo
        val icon = dvo?.icon
        if (icon != null) {
            vIcon.loadImage(icon)
        }
        // With no icon on the dvo, or a dvo of another type, both the icon and its container are
        // hidden.
        vIconContainer.visibility = (if (dvo?.icon != null) View.VISIBLE else View.GONE)
        vIcon.visibility = (if (dvo?.icon != null) View.VISIBLE else View.GONE)
    }

    fun setPhoneProviderAction(action: PaymentInvoiceRowDvo.Action?, callback: () -> Unit) {
        // A null action installs an empty lambda, so the given callback is ignored.
        this.phoneIconCallback = if (action == null) {{}} else {callback}
    }

    override fun doNextFocus() {
        super.doNextFocus()
        phoneIconCallback()
    }

    /**
     * Overridden with an empty body, so nothing runs here for this row.
     */
    override fun initInflate(attrs: AttributeSet?) {
    }

    companion object {
        /**
         * The layout's root must be this class, or the cast throws. It is not attached to parent.
         */
        fun newInstance(context: Context, parent: ViewGroup? = null): PhonePaymentInvoiceRowView {
            return LayoutInflater.from(context).inflate(R.layout.payments_request_invoice_phone_item, parent, false) as PhonePaymentInvoiceRowView
        }
    }
}
