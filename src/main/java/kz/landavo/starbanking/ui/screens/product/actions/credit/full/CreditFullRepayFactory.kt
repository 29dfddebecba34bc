/*
 * Lets a ViewModelProvider build the credit full-repay view model with the launcher held by this
 * factory.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a CreditFullRepayViewModel.
 */
class CreditFullRepayFactory(private val launcher: CreditFullRepayLauncher) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, so a mismatched T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CreditFullRepayViewModel(launcher) as T
}
