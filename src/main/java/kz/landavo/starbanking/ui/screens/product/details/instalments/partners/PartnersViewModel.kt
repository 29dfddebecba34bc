/*
 * Loads instalment partners for a given type and the currently selected division, maps them to
 * adapter items, filters them by checked categories and exposes the result with progress and retry
 * signals. Construction subscribes to the selected-division stream, and each emission stores the
 * first division id and refetches. setFilterList and onRetryClicked also refetch, always using the
 * latest division and filter state. Tapping a partner opens its details screen.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter.PartnersFilterDvo
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details.PartnerDetailsFragment
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.details.PartnerDetailsLauncher
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.partners.PartnersUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations

class PartnersViewModel(
    private val type: String,
    private val partnersUseCase: PartnersUseCase = Any().injector.partnersUseCase,
    private val divisionUseCase: DivisionUseCase = Any().injector.divisionUseCase,
    private val mapper: PartnersMapper = PartnersMapper()
) : StrongViewModel() {

    /**
     * Id of the first selected division, or null when none is selected; passed to every fetch.
     */
    var pDivision: String? = null
    val progress = MutableLiveData(false)
    val retry = SingleLiveEvent<RetryDvo>()
    val partners = MutableLiveData<List<PartnerAdapterItem>>()
    /**
     * Once setFilterList has run this stays true, so a later empty filter list shows no partners.
     */
    private var isFilterUsed = false
    private var filterList = listOf<PartnersFilterDvo>()

    init {
        progress.value = true
        divisionUseCase.observeSelectedDivision()
            .scheduleOnDb()
            .doOnNext {
                pDivision = it.firstOrNull()?.id
                // The list is refetched on every division change; on a stream error the fetch
                // still runs with the last pDivision.
                requestUpdates()
            }
            .doOnError { requestUpdates() }
            .bindSubscribe(tag = "observeDivision")
    }

    fun setFilterList(filterList: List<PartnersFilterDvo>) {
        this.isFilterUsed = true
        this.filterList = filterList
        requestUpdates()
    }

    private fun requestUpdates() {
        progress.value = true
        partnersUseCase.fetchPartners(pDivision, type).map {
            it.map { mapper.mapPartnerDvo(it) }
        }.scheduleOnApi()
            .doOnSuccess { list ->
                // Without a filter every partner is shown, otherwise only partners of checked categories
                val filteredList = mutableListOf<PartnerAdapterItem>()
                list.forEach {
                    if (!isFilterUsed) {
                        filteredList.add(it)
                    }
                    // Example: filters A checked and B unchecked, with partners in categories A, B
                    // and C, leave only the A partner.
                    filterList.forEach { filter ->
                        if (isFilterUsed) {
                            if (filter.name == it.category && filter.isChecked) {
                                filteredList.add(it)
                            }
                        }
                    }
                }
                // progress is cleared in doFinally after success or error, and an error posts a
                // RetryDvo for the screen.
                partners.value = filteredList
            }
            .doFinally { progress.value = false }
            .doOnError { retry.value = RetryDvo(1) }
            .bindSubscribe(tag = "fetchPartners")
    }

    fun onPartnerClick(partner: PartnerAdapterItem) {
        // Only PartnerDvo items open details; other adapter item types are ignored.
        if (partner is PartnerDvo) {
            withActivity {
                it.addFragment(PartnerDetailsFragment.newInstance(PartnerDetailsLauncher(partner))) {
                    fadeAnimations()
                    // The back-stack entry is named after the fragment class, so Back returns to
                    // the list.
                    addToBackStack(PartnerDetailsFragment::class.java.canonicalName)
                }
            }
        }
    }

    fun onRetryClicked() {
        requestUpdates()
    }

}
