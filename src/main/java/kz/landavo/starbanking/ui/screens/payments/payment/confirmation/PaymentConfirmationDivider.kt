/*
 * Confirmation item built in code rather than from a layout: a DividerView that spans the parent's
 * full width, wraps its height and has 8dp margins above and below.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo.Companion.TYPE_DIVIDER

class PaymentConfirmationDivider: PaymentConfirmationItemDvo {
    override val typePaymentConfirmationItemDvo = TYPE_DIVIDER

    override fun createView(parent: ViewGroup): View {
        return DividerView(parent.context).apply {
            // These are LinearLayout params, so the width and margins are meant for a LinearLayout
            // parent.
            layoutParams = LinearLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT
            ).apply {
                setMargins(
                    0,
                    8.dp,
                    0,
                    8.dp
                )
            }
        }
    }
}
