/*
 * Describes one editable row of a payment invoice form and builds its view. buildView creates the
 * row view and passes the caller's notifier to both the view and this row. It also hides the
 * action when the row cannot be edited. The row keeps the built view and the notifier, so
 * setNewValue only reaches the screen and the listeners once buildView has run.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.editable

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo

open class EditablePaymentInvoiceRowDvo(
    id: String,
    hint: String,
    var value: String,
    val inputType: Int,
    val mask: String = "",
    val validationRegEx: String = "",
    val hintTitle: String = "",
    val showDivider: Boolean,
    val action: PaymentInvoiceRowDvo.Action? = null,
    var staticValue: Value? = null,
    val minLength: Int = 0,
    val maxLength: Int = 0,
    var errorToShow: String = "",
    override val asCard: Boolean = false,
    val inputAmount: Currency? = null,
    val textSizeDp: Int? = null,
    open val canEditable: Boolean = true,
) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.EDITABLE, hint) {

    private var notify: ((EditablePaymentInvoiceRowDvo, String) -> Unit)? = null

    private var view: EditablePaymentInvoiceRowView? = null

    override fun buildView(
        parent: ViewGroup,
        requestFocus: Boolean,
        actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit,
        notifier: (PaymentInvoiceRowDvo, Any) -> Unit
    ): View {
        val context = parent.context
        return with(EditablePaymentInvoiceRowView.newInstance(context, parent)) {
            this.notifier = notifier
            // Kept here so that setNewValue reports values set from code through the same callback
            // the view uses.
            notify = notifier
            view = this
            show(this@EditablePaymentInvoiceRowDvo, requestFocus)
            showDivider(showDivider)
            // A row that cannot be edited gets no action, so its tap callback never reaches
            // actionCallback.
            val correctAction = if (canEditable) action else null
            showAction(correctAction) {
                if (correctAction == null) return@showAction
                actionCallback(this@EditablePaymentInvoiceRowDvo, correctAction)
            }
            canEditable(canEditable)
            return this
        }
    }

    /**
     * Before buildView runs, only value changes: the view update and the notification are skipped
     * because both references are still null.
     */
    fun setNewValue(text: String) {
        this.value = text

        if (this.view != null) {
            this.view?.setText(text)
        }

        this.notify?.invoke(this, text)
    }

    /**
     * Fixed name and value with an optional icon, stored in staticValue.
     */
    class Value(
        val name: String,
        val value: String,
        var icon: ImageLoader.RequestBuilder? = null
    )
}
