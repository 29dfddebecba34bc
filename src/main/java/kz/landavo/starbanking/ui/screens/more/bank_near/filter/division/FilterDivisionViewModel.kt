/*
 * Loads the stored division id and the division list through BankNearFilterUseCase, and saves the
 * user's choice back. Creating the view model runs loadDivisionId, whose doFinally always chains
 * into loadDivisionList, so the list loads even if reading the id fails. The list gets an extra
 * "near" entry with id 0 at its top. Choosing a division stores its id and then its name, and goes
 * back on success; choosing the near entry needs GPS to be on.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter.division

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.info.Division
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecase.bank_near.filter.BankNearFilterUseCase
import kz.landavo.starbanking.utils.extension.isGpsEnabled
import kz.landavo.starbanking.utils.localizer.Localizer

class FilterDivisionViewModel(private val mBankNearFilterUseCase: BankNearFilterUseCase) : StrongViewModel() {

    companion object {
        /**
         * The adapter also falls back to 0 when a selection is toggled off, so that state marks
         * the near entry.
         */
        const val CUSTOM_NEAR_DIVISION_ID = 0
        const val REQUEST_LOCATION = 1
    }

    val progress = MutableLiveData<Boolean>()
    val divisionList = MutableLiveData<List<Division>>()
    val divisionId = MutableLiveData<Int>()

    /**
     * Built once on first use, so its description is the localized string at that moment.
     */
    private val customNearDivision by lazy {
        Division().apply {
            description = Localizer.getString(R.string.shared_near)
            pdivision = CUSTOM_NEAR_DIVISION_ID
        }
    }

    init {
        loadDivisionId()
    }

    private fun loadDivisionId() {
        progress.value = true

        mBankNearFilterUseCase.divisionId.scheduleOnApi()
            .doOnSuccess {
                divisionId.value = it
            }
            .doFinally {
                // Runs after both success and failure, so the list request starts only once the id
                // request has ended.
                progress.value = false
                loadDivisionList()
            }
            .bindSubscribe()
    }

    private fun loadDivisionList() {
        progress.value = true

        mBankNearFilterUseCase.divisionList.scheduleOnApi()
            .doOnSuccess {
                val newList = mutableListOf<Division>()
                // The response's reason.divisions is copied and the near entry is inserted at
                // index 0, so three divisions give a four-item list that starts with near.
                newList.addAll(it.reason.divisions.toMutableList())
                newList.add(0, customNearDivision)
                divisionList.value = newList.toList()
            }
            .doFinally {
                progress.value = false
            }
            .bindSubscribe(tag = "getDivisionList")
    }

    fun setNewDivision(data: Division) {
        // Only the near entry needs GPS; while GPS is off that choice is not saved.
        if (!context.isGpsEnabled() && data.pdivision == CUSTOM_NEAR_DIVISION_ID) {
            showLocationEnablingPopup()
            return
        }

        progress.value = true

        // The name is written only after the id write succeeds, because flatMap stops at the first
        // failure.
        mBankNearFilterUseCase.setDivisionId(data.pdivision)
            .flatMap {
                mBankNearFilterUseCase.setDivisionName(data.description)
            }
            .scheduleOnApi()
            .doOnSuccess {
                divisionId.value = data.pdivision
                withActivity { activity ->
                    activity.onBackPressed()
                }
            }
            .doOnError {
                // On failure the progress view is cleared and the list is reloaded; divisionId
                // keeps its old value.
                progress.value = false
                loadDivisionList()
            }
            .bindSubscribe(tag = "setNewDivision")
    }

    private fun showLocationEnablingPopup() {
        withActivity { }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If GPS is on when the location request returns, the near entry is selected again.
        if (requestCode == REQUEST_LOCATION && context.isGpsEnabled()) {
            setNewDivision(customNearDivision)
        }
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val bankNearFilterUseCase = getInjector().provideBankNearFilterUseCase()
            // The cast is unchecked and holds only when modelClass is FilterDivisionViewModel.
            return FilterDivisionViewModel(bankNearFilterUseCase) as T
        }
    }

}
