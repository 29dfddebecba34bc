/*
 * Builds the checkable list of cashback partner categories for a filter screen, headed by a
 * "choose all" row. On creation it watches the selected division, and each emission or error
 * triggers a partner fetch for that division. Fetched partners are mapped, reduced to one per
 * category, and given checked states restored from the launcher. The list is published in
 * `partners` with a Boolean that is true for whole-list changes and false for a single row toggle.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersMapper
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.partners.PartnersUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class PartnersFilterViewModel(
    private val partnersUseCase: PartnersUseCase = Any().injector.partnersUseCase,
    divisionUseCase: DivisionUseCase = Any().injector.divisionUseCase,
    private val mapper: PartnersMapper = PartnersMapper(),
    val launcher: PartnersFilterLauncher
) : StrongViewModel() {

    val progress = MutableLiveData(false)

    var pDivision: String? = null

    val partners = MutableLiveData<Pair<List<PartnersFilterDvo>, Boolean>>()

    init {
        progress.value = true
        divisionUseCase.observeSelectedDivision()
            .scheduleOnDb()
            .doOnNext {
                // An empty selection leaves pDivision null, and requestUpdates reads it.
                pDivision = it.firstOrNull()?.id
                requestUpdates()
            }
            .doOnError {
                // The fetch still runs, using whatever pDivision already holds.
                requestUpdates()
            }
            .bindSubscribe(tag = "observeDivision")
    }

    fun onResetClicked() {
        val partnerDvos = partners.value?.first.orEmpty()
        // Every row, including the choose-all row at index 0, is mutated in place, and the same
        // list is then reassigned to notify observers.
        partnerDvos.forEach {
            it.isChecked = true
        }
        partners.value = partnerDvos to true
    }

    private fun requestUpdates() {
        partnersUseCase.fetchPartners(pDivision, "cashback")
            .map { dto ->
                dto.map {
                    // distinctBy keeps the first partner of each category, so each category gets
                    // one row.
                    mapper.mapPartnerDvo(it)
                }.distinctBy { it.category }
            }
            .scheduleOnApi()
            .doOnSuccess { partnersResponseList ->
                val partnerFilterDvo = partnersResponseList.map { response ->
                    var isChecked = true
                    // On a first launch every category starts checked; otherwise a filter entry
                    // with the same name supplies the state, and the last match wins.
                    if (!launcher.isFirstTime) {
                        launcher.filterList.forEach {
                            if (it.name == response.category) isChecked = it.isChecked
                        }
                    }
                    PartnersFilterDvo(isChecked,response.category)
                }
                // The choose-all row is checked only when every category is, and with no
                // categories all() is true.
                val selectAll = listOf(PartnersFilterDvo(partnerFilterDvo.all { partner -> partner.isChecked }
                    ,Localizer.getString(R.string.kartakarta_cashback_choose_all)
                ))
                partners.value = (selectAll + partnerFilterDvo.toList()) to true
            }
            .doFinally {
                progress.value = false
            }
            .doOnError {
                handleError(it)
            }
            .bindSubscribe(tag = "fetchPartners")
    }

    fun onCategoryClicked(isChecked: Boolean, pos: Int, data: PartnersFilterDvo) {
        val partnerDvos = partners.value?.first.orEmpty()
        // The choose-all row is recognised by its localized label, so a category with that same
        // name acts as choose-all too.
        if (data.name == Localizer.getString(R.string.kartakarta_cashback_choose_all)) {
            partnerDvos.forEach {
                it.isChecked = isChecked
            }
            partners.value = partnerDvos to true
        } else {
            // pos indexes the published list, where index 0 is the choose-all row.
            partnerDvos[pos].isChecked = isChecked
            partners.value = partnerDvos to false
        }
    }

    class Factory(private val launcher: PartnersFilterLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return PartnersFilterViewModel(launcher = launcher) as T
        }
    }
}
