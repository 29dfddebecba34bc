/*
 * Loads the branch division for the launcher's branchId as soon as the view model is built and
 * exposes the result together with a progress flag.
 */
package kz.landavo.starbanking.ui.screens.map_branches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.data.mapper.BankNearObjectsMapper
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase

class MapBranchesViewModel(
    val launcher: MapBranchesLauncher,
    private val bankNearUseCase: BankNearUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val branches = MutableLiveData<List<BankNearEntity>>()

    /**
     * progress is set to true before the request and back to false in doFinally, so it clears on
     * both success and failure. branches is only set on success, with the data mapped through
     * BankNearObjectsMapper.
     */
    init {
        progress.value = true
        bindSubscribe(
            bankNearUseCase.getBranchDivision(launcher.branchId)
                .scheduleOnApi()
                .map{ BankNearObjectsMapper.map(it) }
                .doOnSuccess { branches.value = it }
                .doFinally { progress.value = false }
        )
    }

    /**
     * Pops the top back stack entry of the host activity, which closes this screen after a
     * selection.
     */
    fun onBranchSelected() {
        withActivity {
            it.supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Builds the view model from the given launcher and the use case provided by the injector. The
     * unchecked cast assumes the factory is only asked for MapBranchesViewModel.
     */
    class Factory(
        private val launcher: MapBranchesLauncher
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            MapBranchesViewModel(launcher, injector.provideBankNearUseCase()) as T
    }
}
