/*
 * Shows a PaymentResultFragment for a PaymentResultLauncher passed in the starting intent. Callers
 * fill the intent with args(), which stores the launcher under LAUNCHER. onCreate reads it back
 * and replaces in the fragment inside createFragmentIfNotExists, which also receives
 * savedInstanceState.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

@Deprecated(message = "use PaymentResultFragment directly")
class PaymentsDetailsActivity : StrongActivity() {
    companion object {
        const val LAUNCHER = "LAUNCHER"
        /**
         * Returns an Intent receiver lambda, so the caller applies it while building the intent.
         */
        fun args(paymentResultLauncher: PaymentResultLauncher): Intent.() -> Unit = {
            putExtra(LAUNCHER, paymentResultLauncher)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The non-null assertion means starting this activity without the LAUNCHER extra
            // throws.
            replaceFragment(PaymentResultFragment(intent.getParcelableExtra(LAUNCHER)!!))
        }
    }
}
