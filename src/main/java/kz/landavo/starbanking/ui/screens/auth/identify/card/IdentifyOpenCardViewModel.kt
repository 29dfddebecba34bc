/*
 * Drives the card-registration step. On creation it loads the user's Latin name into firstNameLive
 * and lastNameLive. onRegCard sends the names and code word, then checks the request status, and
 * opens the verification screen with showOnboard only when both calls report success. progress is
 * the single busy flag the view observes: each request sets it true and clears it when its chain
 * ends.
 */
package kz.landavo.starbanking.ui.screens.auth.identify.card

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.identify.verify.IdentifyVerificationFragment
import kz.landavo.starbanking.ui.screens.auth.identify.verify.IdentifyVerificationLauncher
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecases.auth.IdentifyUseCase
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class IdentifyOpenCardViewModel(
    private val showOnboard: Boolean,
    private val identifyUseCase: IdentifyUseCase = Any().injector.identifyUseCase,
) : StrongViewModel() {

val firstNameLive = MutableLiveData<String>()
val lastNameLive = MutableLiveData<String>()
val progress = MutableLiveData<Boolean>()

init {
    getLatinFio()
}

private fun getLatinFio() {
    progress.value = true
    identifyUseCase.getLatinFio()
        .scheduleOnApi()
        .doOnSuccess {
            // Missing names become empty strings, so the view's null guard does not skip them and
            // the fields are set to empty text.
            firstNameLive.value = it.firstName ?: ""
            lastNameLive.value = it.lastName ?: ""
        }
        .doFinally { progress.value = false }
        .bindSubscribe(tag = ::getLatinFio.name)
}

fun onRegCard(firstName: String, lastName: String, codeWord: String) {
    progress.value = true
    identifyUseCase.registerCard(firstName, lastName, codeWord)
        .scheduleOnApi()
        .doOnSuccess {
            // progress stays true on success because getRequestStatus takes over the flag and
            // clears it in its own doFinally.
            if (it.isSuccess) {
                getRequestStatus(it.id)
            } else {
                progress.value = false
            }
        }
        .doOnError { progress.value = false }
        .bindSubscribe(tag = "regCard")
}

private fun getRequestStatus(fraudReqId: Long) {
    progress.value = true
    identifyUseCase.getRequestStatus(fraudReqId)
        .scheduleOnApi()
        .doOnSuccess {
            // A status without isSuccess only clears progress and leaves the user on this screen.
            if (it.isSuccess) {
                openVerification()
            }
        }
        .doFinally { progress.value = false }
        .bindSubscribe(tag = ::getRequestStatus.name)
}

private fun openVerification() {
    withActivity {
        val launcher = IdentifyVerificationLauncher(showOnboard)
        it.nextFragment(IdentifyVerificationFragment.newInstance(launcher))
    }
}

fun onCodeWordInfoClick() {
    withActivity {
        // The title is the code word hint; the body is the two secret-word strings joined by a
        // space.
        DefaultPopup.showInformationPopup(
            it,
            Localizer.getString(R.string.code_word_hint),
            Localizer.getString(R.string.not_client_secret_word) + " " + Localizer.getString(R.string.not_client_bank_secret_word),
            0,
        )
    }
}
}
