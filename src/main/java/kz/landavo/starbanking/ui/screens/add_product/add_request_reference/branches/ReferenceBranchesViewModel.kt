/*
 * Loads the branches of a division through BankNearUseCase and maps each one to a BankBranchDvo.
 * It publishes the results on LiveData fields that the branches fragment observes, and it also
 * passes on the chosen branch and back navigation. The progress value is true only while a request
 * is running.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.branches

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.data.model.api.gps.GetAllBankObjects
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.usecase.bank_near.BankNearUseCase

class ReferenceBranchesViewModel(private val bankNearUseCase: BankNearUseCase) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val branches = MutableLiveData<List<BankBranchDvo>>()
    val branchSelected = MutableLiveData<BankBranchDvo>()

    /**
     * A null branch is published as it is, so the observer forwards a null extra.
     */
    fun onBranchSelected(branchDvo: BankBranchDvo?) {
        branchSelected.value = branchDvo
    }

    fun onBackPressed() = withActivity { it.onBackPressed() }

    /**
     * A non-numeric id such as "12a" gives null from toIntOrNull, so no request runs and progress
     * is left unchanged.
     */
    fun requestBranches(divisionId: String) {
        divisionId.toIntOrNull()?.let {
            progress.value = true
            bankNearUseCase.getBranchDivision(it)
                    .scheduleOnApi()
                    .map {
                        (it.reason as GetAllBankObjects).all.map {  branch ->
                            BankBranchDvo(
                                branch.id,
                                branch.description,
                                branch.address,
                                branch.latitude,
                                branch.longitude,
                                branch.distance,
                                branch.type,
                                branch.code,
                                branch.isWorking,
                                branch.workingHours
                            )
                        }
                    }
                    .doOnSuccess {
                        branches.value = it
                    }
                    .doFinally {
                        // doFinally clears the spinner whether the request succeeds, fails or is
                        // disposed.
                        progress.value = false
                    }
                    .bindSubscribe()
        }
    }

    /**
     * The use case comes from the injector, and the result is cast to T on the assumption that
     * this view model class is the one requested.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return injector.provideBankNearUseCase().let {
                ReferenceBranchesViewModel(it)
            } as T
        }
    }
}
