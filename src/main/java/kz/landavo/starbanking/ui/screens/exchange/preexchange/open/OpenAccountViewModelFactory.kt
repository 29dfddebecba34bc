/*
 * Wraps the StateDvo given at construction in a new OpenAccountViewModel. modelClass is not
 * checked, so only OpenAccountViewModel should be requested.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.open

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.exchange.preexchange.StateDvo

class OpenAccountViewModelFactory(private val state: StateDvo) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            OpenAccountViewModel(state) as T
}
