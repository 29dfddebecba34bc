/*
 * Loads the currencies for a country, marks the first one selected and republishes the list
 * whenever the selection changes. Nothing is published until setCountryCode is called.
 */
package kz.landavo.starbanking.ui.widgets.pickers.currency

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.transfers.CurrencyUseCase

class CurrencyPickerViewModel(
    val currencyUseCase: CurrencyUseCase = Any().injector.currencyUseCase
) : StrongViewModel() {
    val currencies = MutableLiveData<List<CurrencyItemDvo>>()
    var lastCountryCode = ""

    fun setCountryCode(countryCode: String) {
        lastCountryCode = countryCode
        fetchCurrencies()
    }

    private fun fetchCurrencies() {
        // An empty code, which is the initial value, skips loading.
        if (lastCountryCode.isEmpty()) return
        currencyUseCase.currencies(lastCountryCode)
            .map { it.map { CurrencyItemDvo(it.currency, false) } }
            .scheduleOnApi()
            .doOnSuccess {
                it.firstOrNull()?.isSelected = true
                currencies.value = it
            }
            .bindSubscribe(tag = "currencies")
    }

    fun onCurrencySelected(newCurrency: String) {
        currencies.value?.forEach { it.isSelected = it.currency == newCurrency }
        // Reassigning the same list notifies observers after the flags are changed in place. For
        // example, picking USD from [KZT*, USD] gives [KZT, USD*].
        currencies.value = currencies.value
    }
}
