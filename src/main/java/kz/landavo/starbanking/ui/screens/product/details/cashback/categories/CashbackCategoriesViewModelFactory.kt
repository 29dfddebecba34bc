/*
 * Lets a ViewModelProvider create the cashback categories view model holding the launcher given to
 * this factory.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * create ignores modelClass and always builds a CashbackCategoriesViewModel.
 */
class CashbackCategoriesViewModelFactory(private val launcher: CashbackCategoriesLauncher) : ViewModelProvider.Factory {

    /**
     * The unchecked cast means a wrong T is caught only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CashbackCategoriesViewModel(launcher) as T
}
