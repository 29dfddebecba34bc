/*
 * Lets a ViewModelProvider create the credit-limit increase view model for the card id this
 * factory holds.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.credit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a IncreaseCreditLimitViewModel.
 */
class IncreaseCreditLimitViewModelFactory(private val cardId: String) : ViewModelProvider.Factory {

    /**
     * Unchecked cast; a mismatched T fails only at use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            IncreaseCreditLimitViewModel(cardId) as T
}
