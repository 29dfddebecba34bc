/*
 * Lets a ViewModelProvider create the moneybox view model from the launcher's product id alone.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a MoneyboxViewModel.
 */
class MoneyboxViewModelFactory(private val launcher: MoneyboxFragment.Launcher) : ViewModelProvider.Factory {

    /**
     * Only launcher.productId reaches the view model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            MoneyboxViewModel(launcher.productId) as T
}
