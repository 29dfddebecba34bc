/*
 * Lets a ViewModelProvider create the country search view model for the given launcher.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.country

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CountryViewModelFactory(private val launcher: CountryLauncher) : ViewModelProvider.Factory {

    /**
     * Unchecked cast; any T gets a CountryViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CountryViewModel(launcher) as T
}
