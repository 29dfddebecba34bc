/*
 * Backs the incoming-transfer details screen by loading its rows, comments, visibility flags and
 * account picker from the launcher's behavior into LiveData. It also keeps `income` pointed at the
 * transfer whose id the behavior names. Reject and accept both call the use case, then refresh the
 * transfer list and show a popup with `REJECT_REQUEST_CODE`. An OK result for that code finishes
 * the activity. Accepting with a document first uploads the image and then passes its id into the
 * accept parameters.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import java.io.File
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.categories.transfer.TransfersDvoMapper
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.product.details.limits.info.InfoBottomSheet
import kz.landavo.starbanking.ui.screens.transfers.income.documents.DocItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.localizer.Localizer

class IncomeTransferDetailsViewModel(
        val launcher: IncomeLauncher,
        val incomeUseCase: IncomingTransferUseCase = Any().injector.incomingTransferUseCase,
        val mapper: TransfersDvoMapper = TransfersDvoMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val comments = MutableLiveData<List<IncomeItemDvo>>().def(emptyList())
    val rows = MutableLiveData<List<IncomeItemDvo>>()
    val accountsBehavior = MutableLiveData<AccountsPickerBehavior>()
    val isCountryContainerVisible = MutableLiveData<Boolean>()
    val isSectorContainerVisible = MutableLiveData<Boolean>()
    val isResidenceVisible = MutableLiveData<Boolean>()

    /**
     * Null until the observed list holds a transfer with the matching id, and both click handlers
     * return early while it is null.
     */
    val income = MutableLiveData<IncomingTransferModel>()

    init {
        // Each emission reselects the transfer, so `income` follows list refreshes and goes back
        // to null if the transfer leaves the list.
        incomeUseCase.observeIncomeTransfers()
                .scheduleOnDb()
                .doOnNext { income.value = it.firstOrNull { it.id == launcher.behavior.getIncomeTransId() } }
                .bindSubscribe(tag = "observeTransferWait")

        launcher.behavior.getComments()
                .scheduleOnApi()
                .filterOutOptional()
                .doOnSuccess { comments.value = listOf(it) }
                .bindSubscribe()

        launcher.behavior.isCountryContainerVisible()
                .scheduleOnApi()
                .doOnSuccess { isCountryContainerVisible.value = it }
                .bindSubscribe()

        launcher.behavior.isSectorContainerVisible()
                .scheduleOnApi()
                .doOnSuccess { isSectorContainerVisible.value = it }
                .bindSubscribe()

        launcher.behavior.isResidentVisible()
                .scheduleOnApi()
                .doOnSuccess { isResidenceVisible.value = it }
                .bindSubscribe()

        launcher.behavior.getAccountsBehavior()
                .scheduleOnApi()
                .doOnSuccess { accountsBehavior.value = it }
                .bindSubscribe()

        // Only the rows request drives the progress flag; `doFinally` clears it on success or
        // error.
        progress.value = true
        launcher.behavior.getRows()
                .scheduleOnApi()
                .doOnSuccess { rows.value = it }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    fun onCancelClick() {
        if (income.value == null) return
        progress.value = true
        // Rejection is sent with the transfer's `refer` value.
        income.value!!.run { incomeUseCase.exPayReject(refer) }
                .scheduleOnApi()
                .doOnSuccess {
                    // The list refresh is fired with empty handlers, so its result or failure
                    // never affects the popup.
                    incomeUseCase.requestIncomeTransfers().scheduleOnApi().subscribe({}, {})
                    showSuccessPopup(it.reason)
                }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "exPayReject")
    }

    private fun showSuccessPopup(message: String) {
        withActivity { activity -> DefaultPopup.showInformationPopup(activity, "", message, REJECT_REQUEST_CODE) }
    }

    fun onAcceptClick(pair: Pair<DocItemDvo, HashMap<String, Any>>) {
        if (income.value == null) return
        // The doc type "EMPTY" skips the upload, and the empty image id becomes id 0 in `accept`.
        if (pair.first.docType == "EMPTY") {
            accept(pair.second, "")
        } else {
            uploadPhoto(pair)
        }
    }

    fun onAgreementClick() {
        withActivity { activity ->
            InfoBottomSheet.show(activity, InfoBottomSheet.InfoLauncher(
                    title = Localizer.getString(R.string.income_transfer_accept_agreement_title),
                    content = Localizer.getString(R.string.income_transfer_accept_agreement).replace("\\n", System.getProperty("line.separator") ?: "\n")
            ))
        }
    }

    private fun uploadPhoto(dvoPair: Pair<DocItemDvo, HashMap<String, Any>>) {
        progress.value = true
        // Progress is cleared here only on error; on success `accept` keeps it set until its own
        // `doFinally`.
        incomeUseCase.uploadImage(File(dvoPair.first.docFileName))
                .scheduleOnApi()
                .doOnSuccess { accept(dvoPair.second, it.imageId) }
                .doOnError { progress.value = false }
                .bindSubscribe(tag = "uploadImage")
    }

    private fun accept(params: HashMap<String, Any>, imageId: String) {
        progress.value = true
        // Writes into the caller's map. For example, imageId "123" gives id 123, while "" or a
        // non-numeric id gives 0.
        params["DOCUMENTS_JSON"] = Gson().toJson(DocumentsJson(DocumentInner(id = imageId.toLongOrNull() ?: 0L)))
        incomeUseCase.exPayAccept(params)
                .scheduleOnApi()
                .doOnSuccess {
                    incomeUseCase.requestIncomeTransfers().scheduleOnApi().subscribe({}, {})
                    showSuccessPopup(it.reason)
                }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "exPayAccept")
    }

    companion object {
        /**
         * Both the accept and reject success popups are shown with this code, and
         * `onActivityResult` matches on it.
         */
        const val REJECT_REQUEST_CODE = 1651
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, or a cancelled popup, leaves the screen open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REJECT_REQUEST_CODE -> withActivity { it.finish() }
            }
        }
    }

    /**
     * Builds this ViewModel with the given launcher whatever class is requested, using an
     * unchecked cast.
     */
    class Factory(private val launcher: IncomeLauncher) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                IncomeTransferDetailsViewModel(launcher) as T
    }
}
