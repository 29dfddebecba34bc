/*
 * Confirmation item that inflates a check box layout and shows the title through
 * HtmlCheckBox.setText.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kz.landavo.starbanking.R
import kz.landavo.starbanking.uikit.view.HtmlCheckBox
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo.Companion.TYPE_CHECK_BOX

/**
 * isRequired is only stored here; createView does not read it, so whatever enforces it must read
 * the field.
 */
class PaymentConfirmationCheckBox(val title: String, val isRequired: Boolean) :
    PaymentConfirmationItemDvo {
    override val typePaymentConfirmationItemDvo = TYPE_CHECK_BOX

    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_payment_confirmation_check_box, parent, false)
            .apply {
                findViewById<HtmlCheckBox>(R.id.view_payment_confirmation_check_box).setText(title)
            }
    }
}
