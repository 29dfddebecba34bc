/*
 * Creates a PaymentsHistoryViewModel around the PaymentHistoryBehavior given here. modelClass
 * plays no part, so ask this factory only for PaymentsHistoryViewModel.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.payments.PaymentHistoryBehavior

class PaymentsHistoryViewModelFactory(private val behavior: PaymentHistoryBehavior) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentsHistoryViewModel(behavior) as T
}
