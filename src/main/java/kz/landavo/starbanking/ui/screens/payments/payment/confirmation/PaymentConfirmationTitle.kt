/*
 * Builds a heading for the confirmation list. createView inflates the title layout, sets its text,
 * and applies marginDp, converted from dp to pixels, as the same margin on all four sides of the
 * inflated root.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.coreui.ext.setMargins

class PaymentConfirmationTitle(
    val title: CharSequence,
    val marginDp: Int = 8
) : PaymentConfirmationItemDvo {

    override val typePaymentConfirmationItemDvo: Int = PaymentConfirmationItemDvo.TYPE_TITLE

    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.statements_installment_title, parent, false).apply {
                findViewById<AppCompatTextView>(R.id.installment_statements_title).text = title
                // With the default of 8, every side gets 8dp, whatever that is in pixels on the
                // device.
                val px = marginDp.dp
                setMargins(px, px, px, px)
        }
    }
}
