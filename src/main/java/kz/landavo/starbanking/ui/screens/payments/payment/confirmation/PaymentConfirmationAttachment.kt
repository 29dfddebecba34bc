/*
 * Confirmation item that shows a single title string by inflating the attachment layout.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo.Companion.TYPE_ATTACHMENT

class PaymentConfirmationAttachment(val title: String) : PaymentConfirmationItemDvo {
    override val typePaymentConfirmationItemDvo = TYPE_ATTACHMENT

    override fun createView(parent: ViewGroup): View {
        // Inflated without attaching, so the caller adds the view itself; parent is passed only so
        // its layout params apply.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_confirmation_attachment, parent, false)
            .apply {
                findViewById<AppCompatTextView>(R.id.payment_confirmation_attachment_title).apply {
                    text = title
                }
            }
    }
}
