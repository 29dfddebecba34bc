/*
 * Lets a ViewModelProvider create the expired-cashbacks view model with the launcher passed to
 * this factory.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a ExpiredCashbacksViewModel.
 */
class ExpiredCashbacksViewModelFactory(private val launcher: ExpiredCashbacksLauncher) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked; a mismatched T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExpiredCashbacksViewModel(launcher) as T
}
