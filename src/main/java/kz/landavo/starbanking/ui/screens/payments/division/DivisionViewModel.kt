/*
 * Backs a screen where the user picks divisions and saves the choice. The init block subscribes to
 * two use case streams: the selected division ids, kept as the baseline for saving, and the full
 * division list, mapped to DivisionDvo and sorted by name. The first list emission starts a server
 * request. Saving compares the user's selection with the baseline, applies the changes, refreshes
 * divisions and "SERVICE" services, and can hand the first newly added division back to the
 * calling activity.
 */
package kz.landavo.starbanking.ui.screens.payments.division

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecase.division.list.DivisionUseCase
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.toSingle

class DivisionViewModel(val divisionUseCase: DivisionUseCase, val paymentUseCase: PaymentUseCase) : StrongViewModel() {
    companion object {
        /**
         * Action id carried by the retry prompt; onRetryClicked reloads whatever id it receives.
         */
        const val RETRY_LOADING = 1
    }
    val progress = MutableLiveData<Boolean>().def(true)
    val fullProgress = MutableLiveData<Boolean>().def(false)
    val retry = MutableLiveData<RetryDvo?>().def(null)
    val divisions = MutableLiveData<List<DivisionDvo>>()
    val division = MutableLiveData<List<String>>()

    /**
     * Ids of the selected divisions as last emitted; onSaveClicked compares the user's selection
     * against this list.
     */
    private var originalItems = emptyList<String>()


    init {
        divisionUseCase.observeSelectedDivision()
                .scheduleOnDb()
                .doOnNext { divisionList ->
                    originalItems = divisionList.map { it.id }
                    division.value = originalItems
                }
                .bindSubscribe()

        divisionUseCase.observeDivisions()
                .map { divisionList ->  divisionList.map { DivisionDvo(it.id, it.name) }.sortedBy { it.name } }
                .scheduleOnDb()
                .doOnNext { divisionList ->
                    divisions.value = divisionList
                    // Cleared on every list emission; for an empty first list, the doOnNextFirst
                    // step right after this sets it back to true while the server request runs.
                    progress.value = false
                }
                .doOnNextFirst { divisionList ->
                    requestDivision(divisionList.isEmpty())
                }
                .bindSubscribe()
    }

    fun requestDivision(withProgress : Boolean) {
        if (withProgress) {
            progress.value = true
        }

        divisionUseCase.requestDivisions()
                .scheduleOnApi()
                .doOnError {
                    // Only a request that showed the spinner raises the retry prompt; a refresh
                    // started with a non-empty local list fails without one.
                    if (progress.value == true) {
                        retry.value = RetryDvo(RETRY_LOADING)
                    }
                }
                .doFinally {
                    progress.value = false
                }
                .bindSubscribe(tag = "requestDivision")
    }

    fun onRetryClicked(actionId: Int) {
        retry.value = null
        requestDivision(true)
    }

    /**
     * Returns false only when the selection equals the baseline; true means a save is already
     * running or has just been started.
     */
    fun onSaveClicked(selectedItems: Set<String>, finish: Boolean = true): Boolean {
        if (fullProgress.value == true) return true

        val originalSet = originalItems.toSet()
        // Example: baseline [a, b] and selection {b, c} give deleteIds [a] and insertIds [c].
        val deleteIds = originalItems.filter { !selectedItems.contains(it) }
        val insertIds = selectedItems.filter { !originalSet.contains(it) }

        if (deleteIds.isEmpty() && insertIds.isEmpty()) return false


        fullProgress.value = true

        ( true
                .toSingle()
                // Apply the selection changes one by one before refreshing divisions and services
                .doOnSuccess {
                    // Removals run before additions, each call blocking; a non-null result is
                    // thrown, which skips the remaining changes and the refresh.
                    deleteIds.forEach {
                        val result = divisionUseCase.selectDivision(it, false)
                                .blockingGet()

                        if (result != null) {
                            throw result
                        }
                    }

                    insertIds.forEach {
                        val result = divisionUseCase.selectDivision(it, true)
                                .blockingGet()

                        if (result != null) {
                            throw result
                        }
                    }
                }
                .flatMapCompletable { divisionUseCase.requestDivisions() }
                .andThen(paymentUseCase.requestServices("SERVICE")) )
                .scheduleOnApi()
                .doFinally {
                    // Runs after success or failure; when finish is true the activity is closed
                    // either way, with RESULT_OK and the matching DivisionDvo under "CITY" only if
                    // the first added id is in the current list.
                    if (finish) {
                        withActivity { act ->

                            insertIds.firstOrNull()?.let { newId ->
                                divisions.value.orEmpty().forEach { city ->
                                    if (city.id == newId) {
                                        val intent = Intent()
                                        intent.putExtra("CITY", city)

                                        act.setResult(Activity.RESULT_OK, intent)
                                    }
                                }
                            }

                            act.finish()
                        }
                    }
                }

        .bindSubscribe(tag = "onItemClicked")
        return true
    }
}
