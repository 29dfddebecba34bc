/*
 * Hands the chosen CurrencyItemDvo to a new FixRateViewModel each time create runs. modelClass is
 * ignored, so request only FixRateViewModel.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange.fix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvo

class FixRateViewModelFactory(private val rateDvo: CurrencyItemDvo) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            FixRateViewModel(rateDvo) as T
}
