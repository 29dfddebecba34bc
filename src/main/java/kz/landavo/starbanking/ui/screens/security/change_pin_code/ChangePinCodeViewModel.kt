/*
 * Handles the change-PIN screen's actions. Turning PIN sign-in on, or tapping the change row,
 * opens SetPassCodeActivity with args(false). Turning it off calls removeFastAuth("PIN") on an io
 * thread and delivers the result on the main thread. authUseCase defaults to the injector's
 * instance, so Factory only has to supply the launcher.
 */
package kz.landavo.starbanking.ui.screens.security.change_pin_code

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.passcode.SetPassCodeActivity
import kz.landavo.starbanking.usecases.auth.AuthUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity

class ChangePinCodeViewModel(
        val launcher: ChangePinCodeLauncher,
        private val authUseCase: AuthUseCase = Any().injector.authUseCase
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()

    // Switching on starts PIN setup; switching off removes PIN fast auth
    fun onSwitchToggled(isSwitch: Boolean) {
        if (isSwitch) {
            openPassCode()
        } else {
            // Set on the main thread before the subscription starts, so progress is already true
            // when the removal begins.
            progress.value = true

            authUseCase.removeFastAuth("PIN")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .bindSubscribe(tag = "onSwitchToggled")
        }
    }

    fun openPassCode(){
        withActivity { activity ->
            activity.startNewActivity(SetPassCodeActivity::class, SetPassCodeActivity.args(false))
        }
    }

    class Factory(private val launcher: ChangePinCodeLauncher) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: this factory builds a ChangePinCodeViewModel whatever modelClass
         * is requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ChangePinCodeViewModel(launcher) as T
    }
}
