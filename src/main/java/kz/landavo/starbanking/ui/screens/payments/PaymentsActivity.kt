/*
 * Hosts the payments flow in one activity that picks its first screen from the Parcelable stored
 * under the LAUNCHER extra. Callers build the intent with one of the companion's args functions.
 * onCreate then matches the launcher's type to a search, providers or invoice fragment. A launcher
 * of any other type, or none, adds no fragment.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentRequestInvoiceLauncher
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentRequestInvoiceFragment
import kz.landavo.starbanking.ui.screens.payments.providers.PaymentsProvidersFragment
import kz.landavo.starbanking.ui.screens.payments.search.PaymentsSearchFragment
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class PaymentsActivity : StrongActivity() {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Returns an intent configurer for the caller to apply; search needs no data, so a fresh
         * launcher is created here.
         */
        fun argsSearch(): (Intent) -> Unit = { it.putExtra(LAUNCHER, PaymentsSearchLauncher()) }

        fun argsProviders(launcher: PaymentsProvidersLauncher): (Intent) -> Unit = { it.putExtra(LAUNCHER, launcher) }
        fun argsPayment(launcher: PaymentRequestInvoiceLauncher): (Intent) -> Unit = { it.putExtra(LAUNCHER, launcher) }
        const val REQUEST_PAYMENT = 4512

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the extra is missing this is null, which matches no branch of the when below.
        val launcher = intent.getParcelableExtra(LAUNCHER) as? Parcelable
        if (launcher is PaymentsSearchLauncher) {
            overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
        }
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            when (launcher) {
                is PaymentsSearchLauncher -> replaceFragment(PaymentsSearchFragment())
                is PaymentsProvidersLauncher -> replaceFragment(PaymentsProvidersFragment.newInstance(launcher))
                is PaymentRequestInvoiceLauncher -> replaceFragment(PaymentRequestInvoiceFragment(launcher))
            }
        }
    }
}
