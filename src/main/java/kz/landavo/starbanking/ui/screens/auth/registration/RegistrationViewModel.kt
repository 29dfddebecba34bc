/*
 * Drives the registration screen. signUp shows progress and runs the sign-up request on the API
 * scheduler. On success it stores the phone as the login and opens SmsVerifierFragment with a
 * RegistrationSmsVerifierBehavior built from the returned key. Failures are logged to analytics,
 * and handleError hides the progress and shows an error popup. The factory builds the view model
 * with an injected SignUpUseCase and leaves localRepository at its injector default.
 */
package kz.landavo.starbanking.ui.screens.auth.registration

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecases.auth.SignUpUseCase
import kz.landavo.starbanking.utils.ShareUtils
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

class RegistrationViewModel(
    private val signUpUseCase: SignUpUseCase, val localRepository: LocalRepository = Any().injector
        .provideLocalRepository()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    fun signUp(iin: String, phone: String, card: String?, iban: String?) {
        // progress is set to false in doOnSuccess or in handleError. A response whose isSuccess is
        // false only clears progress and opens nothing.
        progress.value = true
        (signUpUseCase.signUp(iin, phone, card, iban)).scheduleOnApi()
            .doOnSuccess {
                progress.value = false
                with(it) {
                    if (isSuccess) {
                        VmAction {
                            localRepository.login = phone
                            // key!! throws if a successful response has no key. isCard is true
                            // only when a card is given and iban is null, for example card "x"
                            // with iban null gives true, while card and iban both given gives
                            // false.
                            with(SmsVerifierFragment.newInstance(SmsLauncher(RegistrationSmsVerifierBehavior(key!!, (card != null) && iban == null))))  {
                                // The transaction is added to the back stack under the fragment's
                                // name, so going back returns to this screen.
                                it.addFragment(this) { addToBackStack(this@with.name()) }
                            }
                        }.invokeAction()
                    }
                }
            }
            .doOnError {
                // The error is logged here and still passes on to bindSubscribe.
                AnalyticProvider.log(
                    AnalyticEvents.REGISTRATION_BY_CREDENTIALS,
                    hashMapOf("errorconfirm_type" to (it.message ?: ""))
                )
            }
            .bindSubscribe(tag = "signUp")
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        progress.value = false
        // The cast fails unless the action receives an Activity. The popup shows the message, or
        // localizedMessage when the message is null.
        VmAction { DefaultPopup.showInformationPopup(it as Activity, Localizer.getString(R.string.shared_error), throwable.message ?: throwable.localizedMessage, 1002) }.invokeAction()
    }

    fun onToBeClientClick() {
        withActivity {
            // The same Activity cast as in handleError applies here.
            ShareUtils.openUrl(it as Activity, Localizer.getString(R.string.not_client_landing_url))
        }
    }

    class RegistrationViewModelFactory : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            with(injector) {
                // This unchecked cast is valid only when modelClass is RegistrationViewModel or
                // one of its supertypes.
                return RegistrationViewModel(provideSignUpUseCase()) as T

            }
        }
    }
}
