/*
 * Defines an editable invoice row for phone numbers that adds an optional provider icon and a
 * second, provider-specific action. buildView creates a PhonePaymentInvoiceRowView, passes it the
 * notifier, and shows this row's data and divider. It then attaches the row action and the
 * provider action, both routed through actionCallback with this row. When canEditable is false,
 * both actions are replaced by null, so the view gets no-op callbacks.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.view.View
import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo

class PhoneEditablePaymentInvoiceRowDvo(id: String, hint: String, value: String, inputType: Int, mask: String, validationRegEx: String, hintTitle: String, showDivider: Boolean, val phoneProviderAction: PaymentInvoiceRowDvo.Action?, action: PaymentInvoiceRowDvo.Action? = null, staticValue: EditablePaymentInvoiceRowDvo.Value? = null, minLength: Int = 0, maxLength: Int = 0, icon: ImageLoader.RequestBuilder? = null, override val asCard: Boolean = false, override val canEditable: Boolean = true) : EditablePaymentInvoiceRowDvo(id, hint, value, inputType, mask, validationRegEx, hintTitle, showDivider, action, staticValue, minLength, maxLength, canEditable = canEditable) {
    /**
     * Mutable so the view can clear it when the typed number stops being complete. Starts null and
     * is filled from the constructor argument in init.
     */
    var icon: ImageLoader.RequestBuilder? = null

    /**
     * The constructor parameter icon is not a property, so its value is copied here into the
     * mutable field.
     */
    init {
        this.icon = icon
    }

    override fun buildView(parent: ViewGroup, requestFocus: Boolean, actionCallback: (PaymentInvoiceRowDvo, PaymentInvoiceRowDvo.Action) -> Unit, notifier: (PaymentInvoiceRowDvo, Any) -> Unit): View {
        val view = PhonePaymentInvoiceRowView.newInstance(parent.context, parent)
        view.notifier = notifier
        view.show(this, requestFocus)
        view.showDivider(this.showDivider)
        // Actions are only offered while the row can be edited
        val action = if (this.canEditable) this.action else null
        view.showAction(action) { action?.let { actionCallback.invoke(this, it) } }
        // The provider action follows the same editability rule as the row action.
        val phoneProviderAction = if (this.canEditable) this.phoneProviderAction else null
        // With a null action the view keeps a no-op callback, so moving focus on from the field
        // triggers nothing extra.
        view.setPhoneProviderAction(phoneProviderAction) { phoneProviderAction?.let { actionCallback.invoke(this, it) } }
        view.canEditable(this.canEditable)
        return view
    }
}
