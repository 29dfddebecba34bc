/*
 * Navigation action for the payment result screen; each read of fragment builds a new fragment
 * from the launcher.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class PaymentResultFragmentScreen(val launcher: PaymentResultLauncher) : NavAction {
    override val fragment: Fragment get() = PaymentResultFragment(launcher)
}
