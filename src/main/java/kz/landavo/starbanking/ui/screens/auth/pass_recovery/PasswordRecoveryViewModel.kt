/*
 * Runs password recovery. passRecovery shows progress and calls the recovery use case through
 * scheduleOnApi. On a successful response it opens an SMS verifier fragment on the host activity
 * through a VmAction, passing the response key. Failures reach handleError, which clears progress
 * and shows an information popup with the throwable's message or a localized fallback. The nested
 * factory builds the view model with the use case from the injector.
 */
package kz.landavo.starbanking.ui.screens.auth.pass_recovery

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecases.auth.PassRecoveryUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.localizer.Localizer

class PasswordRecoveryViewModel(
    private val passRecoveryUseCase: PassRecoveryUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()

    fun passRecovery(phone: String, card: String?, iban: String?) {
        // Progress is set before the request is built. It is cleared either in doOnSuccess or in
        // handleError.
        progress.value = true
        val single = passRecoveryUseCase.passRecovery(phone, card, iban)
            .scheduleOnApi()
            .doOnSuccess { response ->
                progress.value = false
                // A response that is not successful only clears progress; it shows no popup and
                // opens no screen. A successful one must carry a key, because `!!` throws if it is
                // null.
                if (response.isSuccess) {
                    VmAction { it: StrongActivity ->
                        val smsVerifyBehavior = PasswordRecoverySmsVerifierBehavior(response.key!!)
                        val smsLauncher = SmsLauncher(smsVerifyBehavior)
                        val fragment = SmsVerifierFragment.newInstance(smsLauncher)
                        // The back stack entry uses the fragment's name, so going back returns to
                        // this screen.
                        it.addFragment(fragment) { addToBackStack(fragment.name()) }
                    }.invokeAction()
                }
            }
        single.bindSubscribe(bindName = "passRecovery")
    }

    override fun handleError(throwable: Throwable) {
        super.handleError(throwable)
        // Progress is cleared after the base handling, so the spinner also stops when the request
        // fails.
        progress.value = false
        VmAction { it: StrongActivity ->
            DefaultPopup.showInformationPopup(
                it,
                Localizer.getString(R.string.shared_error),
                throwable.message ?:
                throwable.localizedMessage ?:
                Localizer.getString(R.string.local_errors_internal_server_error_message),
                1002
            )
        }.invokeAction()
    }

    class PassRecoveryViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PasswordRecoveryViewModel(injector.providePassRecoveryUseCase()) as T
        }
    }

}
