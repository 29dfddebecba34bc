/*
 * Navigation action that creates a new PaymentConfirmationFragment for the launcher each time
 * fragment is read.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class PaymentConfirmationFragmentScreen(val launcher: PaymentConfirmationLauncher): NavAction {

    override val fragment: Fragment get() {
        return PaymentConfirmationFragment(launcher)
    }

}
