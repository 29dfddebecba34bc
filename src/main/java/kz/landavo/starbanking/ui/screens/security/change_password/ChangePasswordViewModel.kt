/*
 * Runs the change-password screen: it holds a progress flag and an optional prefilled old password
 * from the launcher, then sends the three password fields to the security settings use case on the
 * API scheduler. After a successful change it shows a toast and routes onward using the launcher's
 * flags. Verified clients go to the secondary-auth flow or to the password-changed handler,
 * depending on isVisible. Unverified clients go to identity verification.
 */
package kz.landavo.starbanking.ui.screens.security.change_password

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.ui.screens.auth.identify.FullIdentifyBehavior
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyActivity
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyBehavior
import kz.landavo.starbanking.ui.screens.auth.identify.IdentifyLauncher
import kz.landavo.starbanking.ui.screens.auth.identify.SelfieDocIdentifyBehavior
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

/**
 * The use case and repository default to the injector, so the Factory only needs to supply the
 * launcher.
 */
class ChangePasswordViewModel(val launcher: ChangePwdLauncher,
                              private val mSecuritySettingsUseCase: SecuritySettingsUseCase = Any().injector.provideSecuritySettingsUseCase(),
                              private val localRepository: LocalRepository = Any().injector.provideLocalRepository()) : StrongViewModel() {

    /**
     * Set to true when a change request starts and back to false in doFinally.
     */
    val progress = MutableLiveData<Boolean>()
    val oldPass = MutableLiveData<String>()
    private val authNavigation = AuthNavigationImpl()

    init {
        // Only a non-null launcher password is copied, so oldPass stays unset when none was passed
        // in.
        launcher.password?.let {
            oldPass.value = it
        }
    }

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        AnalyticProvider.log(AnalyticEvents.CHANGE_PASSWORD_BUTTON)
        // Progress is raised before the request is built, so the screen shows it for the whole
        // round trip.
        progress.value = true
        mSecuritySettingsUseCase.changePassword(currentPassword, newPassword, confirmPassword)
                .scheduleOnApi()
                .doOnSuccess {
                    showSuccessToast()
                    // Routing only happens inside doOnSuccess, so a failed change leaves the user
                    // on this screen.
                    if (launcher.verifiedClient) {
                        if (launcher.isVisible) {
                            openMainScreen(this, newPassword)
                        } else {
                            onPasswordChanged(this, newPassword)
                        }
                    } else {
                        openIdentifyScreen()
                    }
                }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    private fun openMainScreen() {
        // Starts secondary auth enabling through the auth navigation, scheduled on the API
        // scheduler.
        authNavigation.startSecondaryAuthEnabling()
                .scheduleOnApi()
                .invoiceAction()
                .bindSubscribe(tag = "openMainScreen")
    }

    private fun openIdentifyScreen() {
        // When buy is false the selfie-and-document behavior is used; when true, the full
        // identification behavior.
        val behavior: IdentifyBehavior = if (!launcher.buy) SelfieDocIdentifyBehavior() else FullIdentifyBehavior()
        withActivity {
            // The launcher passes on showOnBoard and whether sending for verification was already
            // called, read from the local repository.
            val identifyLauncher = IdentifyLauncher(behavior, launcher.showOnBoard, localRepository.isSendToVerifyCalled())
            it.startNewActivity(IdentifyActivity::class) {
                putExtra("EXTRA LAUNCHER", identifyLauncher)
            }
        }
    }

    private fun onBackPressed() {
        withActivity { it.onBackPressed() }
    }

    private fun showSuccessToast() {
        withActivity {
            Toast.makeText(it,
                    Localizer.getString(R.string.password_success_changed),
                    Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a ChangePasswordViewModel from the given launcher, whatever model class is requested.
     */
    class Factory(val launcher: ChangePwdLauncher) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ChangePasswordViewModel(launcher) as T
        }

    }

}
