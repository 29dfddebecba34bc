/*
 * Holds the state of a currency filter screen: a fixed two-entry filter list and a sub-filter list
 * loaded through the exchange use case, both exposed as LiveData. On creation it subscribes to
 * ExchangeFilterHolder and starts the fetch. Whichever of the two arrives, the current filterDvo
 * is applied as the selection. Clicks only change local selection, and onAcceptClick publishes the
 * chosen filter back to the holder.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrencyItemDvoMapper
import kz.landavo.starbanking.usecases.exchange.ExchangeUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class ExchangeFilterViewModel(
    private val exchangeUseCase: ExchangeUseCase = Any().injector.exchangeUseCase,
    private val mapper: CurrencyItemDvoMapper = CurrencyItemDvoMapper()
) : StrongViewModel() {

    var filterDvo: ExchangeFilterDvo? = null

    val progress = MutableLiveData<Boolean>()

    val filterList = MutableLiveData<List<ExchangeFilterAdapterItem>>()

    val subFilterList = MutableLiveData<List<ExchangeFilterAdapterItem>>()

    init {
        observeFilterDvo()
        fetchFilterCurrencies()
    }

    private fun observeFilterDvo() {
        ExchangeFilterHolder.observeFilterDvo()
            .filterOutOptional()
            .doOnNext {
                filterDvo = it
                onFilterClick(it)
            }
            .bindSubscribe(tag = "observeFilterDvo")
    }

    private fun fetchFilterCurrencies() {
        progress.value = true
        exchangeUseCase.getFilters()
            .map { it.map { mapper.mapFilterDtoToDvo(it) } }
            .scheduleOnApi()
            .doOnSuccess {
                subFilterList.value = it
                initFilters()
                // Applies a filter that arrived from the holder before the lists existed, so its
                // selection shows once the lists are filled.
                filterDvo?.let(::onFilterClick)
            }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "getFilters")
    }

    private fun initFilters() {
        // ALL starts selected and MAIN does not, unless a stored filterDvo overrides this right
        // after.
        val list = listOf(
            ExchangeFilterDvo(
                ExchangeFilterDvo.ALL,
                "",
                Localizer.getString(R.string.convert_filter_all),
                true
            ),
            ExchangeFilterDvo(
                ExchangeFilterDvo.MAIN,
                "",
                Localizer.getString(R.string.convert_filter_main),
                false
            )
        )

        filterList.value = list
    }

    // Marks the clicked filter as selected in both lists, updating the items in place.
    fun onFilterClick(dvo: ExchangeFilterAdapterItem) {
        // Items of other ExchangeFilterAdapterItem types are ignored and leave the selection
        // unchanged.
        if (dvo !is ExchangeFilterDvo) return

        val list = filterList.value?.filterIsInstance<ExchangeFilterDvo>()
        // `map` is used only for its side effect. Main entries match by id and sub entries match
        // by currency, so one click can mark an entry in each list.
        list?.map { it.selected = it.id == dvo.id }
        // Reassigning makes observers redraw, because the items were changed in place. Entries
        // that are not ExchangeFilterDvo are dropped here.
        filterList.value = list

        val sList = subFilterList.value?.filterIsInstance<ExchangeFilterDvo>()
        sList?.map { it.selected = it.currency == dvo.currency }
        subFilterList.value = sList

        filterDvo = dvo
    }

    fun onAcceptClick() {
        // Does nothing if no filter was ever set.
        filterDvo?.let(ExchangeFilterHolder::onNext)
    }
}
