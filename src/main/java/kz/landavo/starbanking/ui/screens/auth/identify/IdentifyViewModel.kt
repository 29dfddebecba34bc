/*
 * Drives the three-step identification screen. A step index of 0, 1 or 2 is kept in the state
 * LiveData, which is fed by the launcher's behavior stream and by invalidate. invalidate derives
 * the step from the saved selfie and document files and their upload flags. Building the model
 * subscribes to that stream and checks the stored pin and fingerprint permissions, which may open
 * pass code setup or a fingerprint prompt. Clicks open capture fragments, ask the behavior for the
 * next action, or move the step back by one, leaving the screen from step 0.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.auth_fast.domain.model.PermissionStateModel
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.auth.fingerprint.SetFingerprintPopup
import kz.landavo.starbanking.ui.screens.auth.identify.document.DocumentMainFragment
import kz.landavo.starbanking.ui.screens.auth.identify.selfie.SelfieFragment
import kz.landavo.starbanking.ui.screens.auth.passcode.SetPassCodeActivity
import kz.landavo.starbanking.utils.DeviceUtils
import kz.landavo.starbanking.utils.ImageHelper
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity

/**
 * Request code given to the permission popup and matched again in onPermissionActivityResult, so
 * the selfie screen can open once the user answers.
 */
const val PERMISSION_CODE_CAMERA = 1238

class IdentifyViewModel internal constructor(
    private val launcher: IdentifyLauncher,
    private val localRepository: LocalRepository = Any().injector.provideLocalRepository(),
    private val localAuthRepository: LocalAuthRepository = Any().injector.provideLocalAuthRepository(),
    private val deviceUtils: DeviceUtils = Any().injector.deviceUtils
) : StrongViewModel() {

    /**
     * Current step, where 0 is the selfie, 1 the document and 2 ready to verify. It stays unset
     * until invalidate runs or the behavior emits, and onNextClick and onBackPressed both expect
     * it to be set.
     */
    val state = MutableLiveData<Int>()

    init {
        observeState()
        startFastAuthEnabling()
    }

    private fun startFastAuthEnabling() {
        // If the pin permission is undecided, pass code setup opens with a flag saying whether the
        // device supports fingerprint, and the chain stops at the filter. Only a decided pin leads
        // on to reading the fingerprint permission.
        localAuthRepository.pinPermission.scheduleOnDb()
            .toObservable()
            .map {
                // any state other than ENABLE/DISABLE (not only UNKNOWN) asks for a pass code
                if (it.permission == PermissionStateModel.ENABLE || it.permission == PermissionStateModel.DISABLE) {
                    true
                } else {
                    showSetPassCode(deviceUtils.isFingerprintAuthAvailable())
                    false
                }
            }
            .filter { it }
            .flatMapSingle { localAuthRepository.fingerprintPermission }
            .doOnNext { fingerprintPermissionModel ->
                if (fingerprintPermissionModel.permission != PermissionStateModel.ENABLE
                    && fingerprintPermissionModel.permission != PermissionStateModel.DISABLE
                    && deviceUtils.isFingerprintAuthAvailable()
                ) {
                    withActivity { SetFingerprintPopup.startAsk(it) }
                }
            }.bindSubscribe(tag = "startSecondaryAuthEnabling")
    }

    private fun showSetPassCode(withFingerPrintAsk: Boolean) {
        withActivity {
            it.startNewActivity(
                SetPassCodeActivity::class,
                SetPassCodeActivity.args(
                    withFingerPrintAsk = withFingerPrintAsk,
                    isClientVerified = false
                )
            )
        }
    }

    fun invalidate() {
        state.value = getStartState()
    }

    private fun observeState() {
        // Values go through filterOutOptional before they reach state, so the behavior decides the
        // step after each of its emissions.
        launcher.behavior.observeState()
            .filterOutOptional()
            .scheduleOnDb()
            .doOnNext { state.value = it }
            .bindSubscribe(tag = "observeState")
    }

    /**
     * Example: a selfie that exists and is uploaded, with the document not uploaded, gives 1. A
     * missing selfie gives 0 even when the document is done, because the selfie check comes first.
     */
    private fun getStartState(): Int? =
        if (ImageHelper.isSelfieExists() && localRepository.isSelfieUploaded()) {
            if (ImageHelper.isDocExists() && localRepository.isDocUploaded()) {
                2
            } else {
                1
            }
        } else {
            0
        }

    fun onMakeSelfieClick() {
        withActivity {
            // Camera and storage must both be granted. Otherwise the popup asks for them, and
            // onPermissionActivityResult opens the selfie screen afterwards.
            val permissions = listOf(CAMERA, WRITE_EXTERNAL_STORAGE).toTypedArray()
            if (!PermissionsUtils.isGranted(it, *permissions)) {
                PermissionsUtils.showRequestPopup(it, PERMISSION_CODE_CAMERA, *permissions)
            } else {
                openSelfieScreen(it)
            }
        }
    }

    private fun openSelfieScreen(activity: StrongActivity) {
        activity.nextFragment(
            SelfieFragment.newInstance()
        )
    }

    fun onTakeDocumentPhotoClick() {
        withActivity {
            it.nextFragment(DocumentMainFragment.newInstance())
        }
    }

    fun onNextClick() {
        // The behavior receives the step from this LiveData, not from its own subject. So a step
        // lowered by onBackPressed is what it advances from.
        state.value!!.let { state ->
            launcher.behavior
                .onNextClick(state, launcher.onboard)
                .scheduleOnApi()
                .invoiceAction()
        }.bindSubscribe(tag = "onNextClick")
    }

    fun onBackPressed() {
        var state = state.value!!
        // From step 0 the screen is left. Otherwise the step drops by one, for example from 2 to
        // 1, which shows the document step again.
        if (state == 0) {
            popBackStack()
        } else {
            --state
            this.state.value = state
        }
    }

    private fun popBackStack() = withActivity {
        // Pops a fragment when the back stack has entries, and finishes the activity when it is
        // empty.
        if (it.supportFragmentManager.backStackEntryCount > 0) {
            it.supportFragmentManager.popBackStack()
        } else {
            it.finish()
        }
    }

    override fun onPermissionActivityResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        if (PERMISSION_CODE_CAMERA == requestCode) {
            withActivity {
                // Returns without opening the selfie screen unless the requested permissions are
                // granted.
                if (!PermissionsUtils.isGranted(it, *permissions)) {
                    return@withActivity
                }
                openSelfieScreen(it)
            }
        }
    }

}
