/*
 * Holds the data for one dropdown-typed invoice row and builds its view. buildView gets a view
 * from createView, fills it from this object, then sets up the divider, the change notifier and
 * the optional action. Subclasses can swap the view by overriding createView or add behaviour
 * after calling buildView.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.simple

import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.decoro.MaskUtils

open class SimplePaymentInvoiceRowDvo(
        override var id: String,
        title: String,
        var valueName: CharSequence,
        var value: String,
        open val hintTitle: String = "",
        open val showDivider: Boolean = false,
        val action: PaymentInvoiceRowDvo.Action? = null,
        val previewMask: String = "",
        val valueNameIsMainValue: Boolean = false,
        val showValueAsPreview: Boolean = true,
        override val asCard: Boolean = false
) : PaymentInvoiceRowDvo(id, PaymentInvoiceRowDvo.DROPDOWN, title) {

  /**
   * The base createView makes a new view on each call, so each build yields a separate view.
   */
  override fun buildView(parent: ViewGroup, requestFocus: Boolean, actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit, notifier: (PaymentInvoiceRowDvo, Any) -> Unit): View {
    return createView(parent)
        .also {
          it.show(this, requestFocus)
          it.showDivider(showDivider)
          it.notifier = notifier
          it.showAction(action) { actionCallback(this, action!!) }
        }
  }

  open fun createView(parent: ViewGroup): SimplePaymentInvoiceRowView {
    return parent.context.let { SimplePaymentInvoiceRowView.newInstance(it, parent) }
  }

  /**
   * An empty value gives an empty string without masking. Otherwise MaskUtils applies previewMask
   * to value.
   */
  open val previewMaskedValue: CharSequence
    get() = if (value.isEmpty()) "" else MaskUtils.maskValue(previewMask, value)
}
