/*
 * Lets a ViewModelProvider create the accelerator-creation view model with the launcher passed to
 * this factory.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a AcceleratorCreateViewModel.
 */
class AcceleratorCreateViewModelFactory(private val launcher: AcceleratorCreateLauncher) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked; a mismatched T fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AcceleratorCreateViewModel(launcher) as T
}
