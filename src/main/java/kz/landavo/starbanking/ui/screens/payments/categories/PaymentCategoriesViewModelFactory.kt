/*
 * Builds PaymentCategoriesViewModel with the PaymentNewBehavior supplied by the caller. create
 * ignores modelClass, so the unchecked cast holds only for PaymentCategoriesViewModel requests.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior

class PaymentCategoriesViewModelFactory(private val behavior: PaymentNewBehavior) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PaymentCategoriesViewModel(behavior) as T
}
