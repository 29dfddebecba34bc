/*
 * Loads the bank's divisions once, when the model is built, and reports progress, the list, an
 * empty flag or a retry prompt through LiveData. The user picks a division from a bottom sheet,
 * and that choice fills division. The branch action then opens a map of that division's branches,
 * and its callback fills bankBranch. Factory builds the model with the default use case.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.map_branches.MapBranchesFragment
import kz.landavo.starbanking.ui.screens.map_branches.MapBranchesLauncher
import kz.landavo.starbanking.ui.screens.payments.history.EmptyDvo
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.ui.widgets.pickers.branches.divisions.BranchDivisionDvo
import kz.landavo.starbanking.ui.widgets.pickers.branches.divisions.BranchDivisionsBottomSheetDialog
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.fadeAnimations

class BankBranchPickerViewModel(
    private val bankNearUseCase: BankNearFilterUseCase = Any().injector.provideBankNearFilterUseCase()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val retry = MutableLiveData<RetryDvo?>().def(null)
    val emptyState = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<EmptyDvo>()
    val divisions = MutableLiveData<List<BranchDivisionDvo>>()
    val division = MutableLiveData<BranchDivisionDvo>()
    val bankBranch = MutableLiveData<BankBranchDvo>()

    init {
        requestDivisions()
    }

    /**
     * Progress is set before subscribing and cleared in doFinally, so it ends false after both
     * success and error. Each division in response.reason becomes a dvo holding pdivision,
     * description and coordinates.
     */
    private fun requestDivisions() {
        progress.value = true
        bankNearUseCase.divisionList
            .scheduleOnApi()
            .map { response ->
                response.reason.divisions.map {
                    with(it) { BranchDivisionDvo(pdivision, description, latitude, longitude) }
                }
            }
            .doOnSuccess {
                divisions.value = it
                // An empty result still sets divisions to the empty list and turns emptyState
                // true.
                emptyState.value = it.isEmpty()
            }
            .doOnError { retry.value = RetryDvo(RETRY_LOADING) }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "fetchDivisions")
    }

    /**
     * Every retry action reloads the divisions, because actionId is ignored.
     */
    fun onRetryClicked(actionId: Int) = requestDivisions()

    fun onBranchClick() {
        withActivity { activity ->
            division.value?.let {
                activity.addFragment(MapBranchesFragment.newInstance(
                    launcher = MapBranchesLauncher(it.pdivision)
                ) { bankBranch.value = it }) {
                    // The back stack entry is named after the fragment class, so Back returns to
                    // the picker.
                    addToBackStack(MapBranchesFragment::class.java.canonicalName)
                    fadeAnimations()
                }
            }
        }
    }

    fun onDivisionClick() {
        // A new choice replaces division, but an earlier bankBranch stays as it was.
        withActivity { context ->
            BranchDivisionsBottomSheetDialog.start(context) { division.value = it }
        }
    }

    class Factory : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BankBranchPickerViewModel() as T
        }

    }

    companion object {

        const val RETRY_LOADING = 1

    }

}
