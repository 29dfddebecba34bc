/*
 * Gives the PaymentRequestInvoiceLauncher to a fresh PaymentRequestInvoiceViewModel on every
 * create. The requested modelClass is ignored and the cast is unchecked, so only that view model
 * should be asked for.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.payments.payment.PaymentRequestInvoiceLauncher

class PaymentRequestInvoiceViewModelFactory(private val launcher: PaymentRequestInvoiceLauncher) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentRequestInvoiceViewModel(launcher) as T
}
