/*
 * Holds the three names as typed, recomputes saveEnabled on every change, and on save sends the
 * trimmed names with the transaction id through WesternUnionUseCase. progress is true only while
 * the request is subscribed, and the fragment uses it to block clicks.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.editName

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo
import kz.landavo.starbanking.usecases.transfers.WesternUnionUseCase

/**
 * Corrects the receiver's name on a sent Western Union transfer: save is allowed once first and
 * last name are filled; a successful WU_EDIT shows the bank's answer and closes the screen.
 */
class ExpressTransferEditNameViewModel(
    private val dvo: ExpressTransferDvo.Edit,
    private val westernUnionUseCase: WesternUnionUseCase
) : StrongViewModel() {

    /**
     * Pulls the use case from the app injector, so the fragment only supplies the dvo.
     */
    class Factory(private val dvo: ExpressTransferDvo.Edit) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ExpressTransferEditNameViewModel(dvo, getInjector().westernUnionUseCase) as T
    }

    val progress = MutableLiveData<Boolean>()
    val saveEnabled = MutableLiveData<Boolean>()

    private var firstName = dvo.firstName
    private var lastName = dvo.lastName
    private var middleName = dvo.middleName

    init {
        // Sets saveEnabled at creation, so a dvo with both names filled starts with save on.
        validate()
    }

    fun onFirstNameEntered(text: String) {
        firstName = text
        validate()
    }

    fun onLastNameEntered(text: String) {
        lastName = text
        validate()
    }

    fun onMiddleNameEntered(text: String) {
        middleName = text
        validate()
    }

    private fun validate() {
        // Middle name never affects this, and whitespace-only text counts as empty: first "Ana"
        // with last "  " gives false.
        saveEnabled.value = firstName.isNotBlank() && lastName.isNotBlank()
    }

    fun onSaveClicked() {
        // Ignores clicks that arrive while save is disabled.
        if (saveEnabled.value != true) return
        // Names are trimmed only here; the stored values keep their spaces.
        westernUnionUseCase.edit(dvo.transactionId, firstName.trim(), lastName.trim(), middleName.trim())
            .scheduleOnApi()
            .doOnSubscribe { progress.value = true }
            .doFinally { progress.value = false }
            .doOnSuccess { message ->
                withActivity {
                    Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                    it.finish()
                }
            }
            .bindSubscribe(tag = "editWesternUnion")
    }
}
