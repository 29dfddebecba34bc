/*
 * Lets a ViewModelProvider create the cashback details view model around the launcher this factory
 * holds.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a CashbackDetailsViewModel.
 */
class CashbackDetailsViewModelFactory(private val launcher: CashbackDetailsLauncher) : ViewModelProvider.Factory {

    /**
     * Creates a new instance per call; the provider's ViewModelStore keeps it across configuration
     * changes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CashbackDetailsViewModel(launcher) as T
}
