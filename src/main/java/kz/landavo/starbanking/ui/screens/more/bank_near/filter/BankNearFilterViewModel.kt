/*
 * Backs the nearby-bank filter screen by holding the saved filter values in LiveData for the view.
 * On creation it loads the cash-in, cash-out and division name values from the use case, plus
 * either the branch or the device working flag depending on launcher.isBranchSelected. applyFilter
 * writes the chosen values back and closes the screen once the saves succeed, while openDivision
 * opens the division picker.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Single
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.more.bank_near.filter.division.FilterDivisionFragment
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment

class BankNearFilterViewModel(
    val launcher: BankNearFilterLauncher,
    private val mBankNearFilterUseCase: BankNearFilterUseCase
) : StrongViewModel() {

    val cashIn = MutableLiveData<Boolean>()
    val cashOut = MutableLiveData<Boolean>()
    val workDevices = MutableLiveData<Boolean>()
    val workBranches = MutableLiveData<Boolean>()
    val divisionName = MutableLiveData<String>()
    val progress = MutableLiveData<Boolean>()

    init {
        mBankNearFilterUseCase.cashIn.scheduleOnApi()
            .doOnSuccess { cashIn.value = it }
            .bindSubscribe()

        mBankNearFilterUseCase.cashOut.scheduleOnApi()
            .doOnSuccess { cashOut.value = it }
            .bindSubscribe()

        updateDivisionName()

        // Only one of workBranches and workDevices is loaded, so the other LiveData keeps no value
        // in that mode.
        if (launcher.isBranchSelected) {
            mBankNearFilterUseCase.workBranches.scheduleOnApi()
                .doOnSuccess { workBranches.value = it }
                .bindSubscribe()
        } else {
            mBankNearFilterUseCase.workDevices.scheduleOnApi()
                .doOnSuccess { workDevices.value = it }
                .bindSubscribe()
        }
    }

    fun applyFilter(working: Boolean, cashOut: Boolean, cashIn: Boolean) {
        val single: Single<Boolean>
        // In branch mode only the working flag is saved, and the cashOut and cashIn arguments are
        // ignored.
        if (launcher.isBranchSelected) {
            // for branch screen
            single = mBankNearFilterUseCase.setWorkBranches(working)
        } else {
            // for devices screen
            single = mBankNearFilterUseCase.setWorkDevices(working)
                .flatMap {
                    // flatMap runs the saves in order: cash-out is written only after the working
                    // flag succeeds, and cash-in only after cash-out, so an error stops the later
                    // writes.
                    mBankNearFilterUseCase.setCashOut(cashOut)
                }
                .flatMap {
                    mBankNearFilterUseCase.setCashIn(cashIn)
                }
        }

        single.scheduleOnApi()
            .doOnSuccess {
                // The back stack is popped only after the whole save succeeds, so on error the
                // screen stays open.
                withActivity { it.supportFragmentManager.popBackStack() }
            }
            .bindSubscribe()
    }

    fun openDivision() {
        invokeAction(VmAction { it.nextFragment(FilterDivisionFragment.newInstance()) { fadeAnimations() } })
    }

    /**
     * This is public and can be called again from outside to reload the name.
     */
    fun updateDivisionName() {
        mBankNearFilterUseCase.divisionName
            .scheduleOnApi()
            .doOnSuccess { divisionName.value = it }
            .bindSubscribe()
    }

    /**
     * Passes the launcher through so the ViewModel knows its mode, and takes the use case from the
     * injector.
     */
    class Factory(private val launcher: BankNearFilterLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            BankNearFilterViewModel(launcher, getInjector().provideBankNearFilterUseCase()) as T
    }
}
