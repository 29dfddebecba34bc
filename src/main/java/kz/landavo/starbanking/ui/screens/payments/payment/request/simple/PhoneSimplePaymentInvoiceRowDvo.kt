/*
 * Builds an invoice row that shows like the simple row but lets the user pick a phone number. The
 * base class creates and fills the view. This subclass then adds a click listener that opens
 * MobilesDropdownPickerView with the row's screen position, current value, hint and previewMask.
 * On selection it updates valueName and value and redraws the row through show.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request.simple

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.mobile.MobilesDropdownPickerView
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentInvoiceRowDvo
import kz.landavo.starbanking.utils.extension.getAbsolutePostion

open class PhoneSimplePaymentInvoiceRowDvo(id: String, hint: String, valueName: String, value: String, hintTitle: String, showDivider: Boolean, action: PaymentInvoiceRowDvo.Action?, previewMask: String) : SimplePaymentInvoiceRowDvo(id, hint, valueName, value, hintTitle, showDivider, action, previewMask) {
  /**
   * The cast holds as long as createView yields a SimplePaymentInvoiceRowView, which the base
   * implementation does.
   */
  override fun buildView(parent: ViewGroup, requestFocus: Boolean, actionCallback: (PaymentInvoiceRowDvo, Action) -> Unit, notifier: (PaymentInvoiceRowDvo, Any) -> Unit): View {
    return super.buildView(parent, requestFocus, actionCallback, notifier)
        .let { it as SimplePaymentInvoiceRowView }
        .apply {
          // Tapping the row opens the phone picker and fills the row with the chosen contact
          setOnClickListener {
            // With no activity available, the tap does nothing.
            activity?.let { activity ->
              MobilesDropdownPickerView.start(activity as FragmentActivity,
                  MobilesDropdownPickerView.Launcher(
                      getAbsolutePostion().y,
                      value,
                      hint,
                      previewMask
                  )) {
                valueName = it.name
                value = it.phoneNumber
                show(this@PhoneSimplePaymentInvoiceRowDvo)
              }
            }
          }
        }
  }
}
