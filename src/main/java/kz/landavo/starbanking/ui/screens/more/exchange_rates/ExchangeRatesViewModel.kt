/*
 * Loads currency rates once, when the view model is created, and publishes them as two lists
 * through LiveData. progress is set to true before the request and back to false when it finishes,
 * whatever the outcome. The use-case result is mapped to CurrencyRateEntity objects. Those are
 * split into common currencies in a fixed order and gold rates dated today. Factory builds the
 * view model with the use case taken from injector.
 */
package kz.landavo.starbanking.ui.screens.more.exchange_rates

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import kz.landavo.starbanking.data.model.entity.CurrencyRateEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecase.more.MoreUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.isEqualsByDate

class ExchangeRatesViewModel(private val mMoreUseCase: MoreUseCase) : StrongViewModel() {
    val progress = MutableLiveData<Boolean>()
    val rates = MutableLiveData<List<CurrencyRateEntity>>()
    val goldRates = MutableLiveData<List<CurrencyRateEntity>>()
    /**
     * The order of this list sets the order of the published rates: if the server sends EUR before
     * USD, the result is still USD, then EUR. Codes the server does not send are simply absent.
     */
    private val filterRateCur = listOf("USD", "EUR", "RUB", "RUR", "GBP", "KGS")
    private val goldRateCur = listOf("XAU")

    init {
        fetchRates()
    }

    private fun fetchRates() {
        progress.value = true
        val single =
            mMoreUseCase.getRates()
                .scheduleOnApi()
                .map { result -> result.reason.rates.map(::CurrencyRateEntity) }
                .doOnSuccess {
                    rates.value = filterRate(it, filterRateCur)
                    goldRates.value = filterGoldRates(it)
                }
                .doFinally { progress.value = false }
        bindSubscribe(single)
    }

    /**
     * Loops over the wanted codes rather than the rates, so the output follows listCur order and
     * holds at most one entry per code. Later duplicates of a code in listRate are dropped.
     */
    private fun filterRate(listRate: List<CurrencyRateEntity>, listCur: List<String>): List<CurrencyRateEntity> {
        val result = mutableListOf<CurrencyRateEntity>()
        listCur.forEach { filter ->
            // only the first rate with a matching name is taken
            for (rate in listRate) {
                if (rate.name == filter) {
                    result.add(rate)
                    break
                }
            }
        }
        return result
    }

    private fun filterGoldRates(listRate: List<CurrencyRateEntity>): List<CurrencyRateEntity> {
        val calendarNow = Calendar.getInstance()
        // Keeps only XAU rates whose curDate, parsed with the server date format, falls on the
        // current day. Those are then sorted by value in ascending order.
        return listRate.filter { goldRateCur.contains(it.name) }
            .filter { rate ->
                calendarNow.isEqualsByDate(DateUtils.calendarFrom(rate.curDate, DateUtils.dateServerFormat))
            }
            .sortedBy { it.value }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ExchangeRatesViewModel(
            injector.provideMoreUseCase()
        ) as T
    }
}
