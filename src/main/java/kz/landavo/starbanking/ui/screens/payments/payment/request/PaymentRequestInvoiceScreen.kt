/*
 * Navigation target for the invoice request screen that builds a PaymentRequestInvoiceFragment
 * from its launcher, or offers no fragment when the launcher is null.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentRequestInvoiceLauncher
import kz.landavo.startbanking.core.navigation.NavAction

class PaymentRequestInvoiceScreen(
    val launcher: PaymentRequestInvoiceLauncher?
): NavAction {

    override val fragment: Fragment? get() = launcher?.let {
        PaymentRequestInvoiceFragment(it)
    }

    /**
     * Only defers to NavAction's default implementation.
     */
    override fun getActivity(context: Context): Intent? {
        return super.getActivity(context)
    }

}
