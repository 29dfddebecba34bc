/*
 * Hosts the payment request fragment and takes its launcher from the Intent extra that args puts
 * in.
 */
package kz.landavo.starbanking.ui.screens.payments.payment

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestInvoiceFragment
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.replaceFragment

/**
 * Activity wrapper for PaymentRequestInvoiceFragment
 */
open class PaymentActivity : StrongActivity() {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Returns an Intent configurer rather than an Intent, so callers apply it to an Intent
         * they build themselves; the launcher goes in as a Parcelable extra under LAUNCHER.
         */
        fun args(launcher: PaymentRequestInvoiceLauncher): (Intent) -> Unit = {
            it.putExtra(LAUNCHER, launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            // With no extra present, the default is a mobile payment launcher with no repeat
            // request that is not regular.
            val launcher = intent.getParcelableExtra<PaymentRequestInvoiceLauncher>(LAUNCHER)
                ?: MobilePaymentLauncher() // default fallback

            replaceFragment(PaymentRequestInvoiceFragment(launcher))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Reopen the keyboard for the focused view after a short delay
        Handler().postDelayed({ this.currentFocus?.openKeyboard() }, 400)
    }
}
