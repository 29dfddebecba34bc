/*
 * Navigation action that opens the invite-referral flow by starting PaymentActivity with an
 * InviteReferralLauncher as its arguments.
 */
package kz.landavo.starbanking.ui.screens.products.referral.new_

import android.content.Context
import android.content.Intent
import kz.landavo.starbanking.ui.screens.payments.payment.InviteReferralLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentActivity
import kz.landavo.starbanking.utils.extension.createNewActivityIntent
import kz.landavo.startbanking.core.navigation.NavAction

class InviteReferralScreen : NavAction {
    /**
     * The context is used only to build the intent, and the launcher is created empty here.
     */
    override fun getActivity(context: Context): Intent {
        return context.createNewActivityIntent(
            PaymentActivity::class,
            PaymentActivity.args(
                InviteReferralLauncher()
            )
        )
    }
}
