/*
 * Builds an AccountVisibilityViewModel around the given AccountVisibilityBehavior and ignores
 * modelClass, so it serves only that view model.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.accounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AccountVisibilityViewModelFactory(private val behavior: AccountVisibilityBehavior) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AccountVisibilityViewModel(behavior) as T
}
