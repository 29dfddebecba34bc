/*
 * Backs the security settings screen. It loads PIN and fingerprint login states from
 * LocalAuthRepository into LiveData, opens the screens for changing PIN, password, code word and
 * devices, and runs the fingerprint toggle and account blocking flows. Popups and permission
 * requests are started with request codes, and their outcomes come back through onActivityResult,
 * which acts only on RESULT_OK and routes by code. Blocking takes two steps: onBlockUserClicked
 * shows a confirmation, and only a confirmed result calls blockEnter, which shows progress while
 * the use case runs and finishes the session on success.
 */
package kz.landavo.starbanking.ui.screens.security

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.auth.fingerprint.SetFingerprintPopup
import kz.landavo.starbanking.ui.screens.auth.passcode.SetPassCodeActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.ui.screens.security.change_codeword.ChangeCodeWordActivity
import kz.landavo.starbanking.ui.screens.security.change_password.ChangePasswordActivity
import kz.landavo.starbanking.ui.screens.security.change_pin_code.ChangePinCodeFragment
import kz.landavo.starbanking.ui.screens.security.change_pin_code.ChangePinCodeLauncher
import kz.landavo.starbanking.ui.screens.security.device_controller.DeviceControllerFragment
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCase
import kz.landavo.starbanking.utils.DeviceUtils
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Request code for the fingerprint permission prompt; it must stay distinct from
 * REQUEST_FINGERPRING and REQUEST_BLOCKING because onActivityResult tells the results apart by
 * code alone.
 */
const val FINGERPRINT_PERMISSION_REQUEST = 12365

class SecurityViewModel(
    private val localAuthRepository: LocalAuthRepository,
    private val securitySettingsUseCase: SecuritySettingsUseCase,
    private val userPassCodeCredentialInteractor: UserPassCodeCredentialInteractor,

    private val deviceUtils: DeviceUtils = Any().injector.deviceUtils
) : StrongViewModel() {

    class Factory : ViewModelProvider.Factory {
        /**
         * The result is cast to T without checking modelClass, so this factory fits only
         * SecurityViewModel, which is how SecurityFragment registers it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SecurityViewModel(
            localAuthRepository = injector.provideLocalAuthRepository(),
            securitySettingsUseCase = injector.provideSecuritySettingsUseCase(),
            userPassCodeCredentialInteractor = injector.provideUserPassCodeCredentialInteractor()
        ) as T
    }

    companion object {
        const val REQUEST_FINGERPRING = 1
        const val REQUEST_BLOCKING = 2
    }

    val progress = MutableLiveData<Boolean>()

    val isFingerprintAuth = MutableLiveData<Boolean>()
    val isFingerprintAvailable = MutableLiveData<Boolean>()

    val isPinAuth = MutableLiveData<Boolean>()

    /**
     * State checks run here once; SecurityFragment repeats them in onResume.
     */
    init {
        checkFingerPrintState()
        checkPinAuthState()
        initFingerprint()
    }

    private fun initFingerprint() {
        // Without the permission, isFingerprintAvailable keeps no value until the permission
        // result arrives, so the fragment's observer does not change the switch's enabled state.
        if (PermissionsUtils.isGranted(context, Manifest.permission.USE_FINGERPRINT)) {
            isFingerprintAvailable.value = deviceUtils.isFingerprintAuthAvailable()
        } else askFingerprintPermission()
    }

    private fun askFingerprintPermission() {
        // Below Android M there is no runtime permission prompt, so nothing is asked and
        // availability stays unset.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        withActivity {
            PermissionsUtils.showRequestPopup(it, FINGERPRINT_PERMISSION_REQUEST, Manifest.permission.USE_FINGERPRINT)
        }
    }

    fun checkFingerPrintState() {
        localAuthRepository.fingerprintPermission
            .doOnSuccess {
                // Any permission state other than ENABLE counts as off.
                isFingerprintAuth.value = it.permission == PermissionStateModel.ENABLE
            }
            .bindSubscribe()
    }

    fun checkPinAuthState() {
        localAuthRepository.pinPermission
            .doOnSuccess {
                isPinAuth.value = it.permission == PermissionStateModel.ENABLE
            }
            .bindSubscribe()
    }

    /*
     change password block
     */
    fun openChangeAuthPin() {
        VmAction {
            // isPinAuth.value!! requires checkPinAuthState to have delivered a value before the
            // PIN item is tapped.
            it.nextFragment(ChangePinCodeFragment.newInstance(ChangePinCodeLauncher(isPinAuth.value!!))) {
                fadeAnimations()
            }
        }.invokeAction()
    }

    fun openChangePassword() {
        VmAction { it.startNewActivity(ChangePasswordActivity::class) }.invokeAction()
    }

    fun openChangeCodeWord() {
        VmAction { it.startNewActivity(ChangeCodeWordActivity::class) }.invokeAction()
    }

    fun openDeviceControl() {
        VmAction {
            it.nextFragment(DeviceControllerFragment.newInstance()) {
                fadeAnimations()
            }
        }.invokeAction()
    }

    /*
     switch fingerprint block
     */

    fun onCheckTouchId(checked: Boolean) {
        if (!checked)
            // Turning the switch off goes straight to the deny popup; the stored state is reloaded
            // only when the popup returns RESULT_OK.
            withActivity { SetFingerprintPopup.startDeny(it, REQUEST_FINGERPRING) }
        else {
            // Turning the switch on first checks, on the DB scheduler, whether passcode
            // credentials are saved. If they are, the allow popup opens; otherwise
            // SetPassCodeActivity starts, with fingerprint to be enabled after success.
            userPassCodeCredentialInteractor.isSavedCredentials
                .scheduleOnDb()
                .doOnSuccess { isSaved ->
                    withActivity {
                       if (isSaved)
                            SetFingerprintPopup.startAllow(it, REQUEST_FINGERPRING)
                       else withActivity {
                           it.startNewActivity(SetPassCodeActivity::class, SetPassCodeActivity.args(
                               withFingerPrintAsk = false,
                               withEnableFingerprintAfterSuccess = true
                           ))
                       }
                    }
                }
                .bindSubscribe(bindName = "onCheckTouchId")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_FINGERPRING -> checkFingerPrintState()

            FINGERPRINT_PERMISSION_REQUEST -> {
                // Availability is set only if the permission is now granted.
                if (PermissionsUtils.isGranted(context, Manifest.permission.USE_FINGERPRINT))
                    isFingerprintAvailable.value = deviceUtils.isFingerprintAuthAvailable()
            }

            REQUEST_BLOCKING -> blockEnter()
        }
    }


    /*
     block enter to user
     */

    private fun blockEnter() {
        progress.value = true
        // Both arguments are passed as null. doFinally clears progress after success or error, and
        // finishSession runs only on success.
        val disposible = securitySettingsUseCase.blockEnter(null, null)
            .scheduleOnApi()
            .doOnSuccess {
                finishSession()
            }
            .doFinally { progress.value = false }
        disposible.bindSubscribe()
    }

    fun onBlockUserClicked() {
        withActivity {
            // REQUEST_BLOCKING ties the confirmation's result to blockEnter in onActivityResult.
            DefaultPopup.showConfirmationPopup(
                it,
                Localizer.getString(R.string.blocking_alert_title),
                Localizer.getString(R.string.blocking_alert_message),
                Localizer.getString(R.string.shared_yes),
                Localizer.getString(R.string.shared_no),
                REQUEST_BLOCKING
            )
        }
    }


}
