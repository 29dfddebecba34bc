/*
 * Each create call yields a new PaymentsInvoicesViewModel holding the supplied
 * PaymentInvoiceBehavior. The requested class is never consulted, so use it for that view model
 * alone.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.payments.PaymentInvoiceBehavior

class PaymentsInvoicesViewModelFactory(private val behavior: PaymentInvoiceBehavior) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentsInvoicesViewModel(behavior) as T
}
