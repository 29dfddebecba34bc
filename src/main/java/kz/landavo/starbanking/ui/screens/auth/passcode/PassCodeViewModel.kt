/*
 * The presenter object runs the keypad and reports through two channels. The PassCodeCallback sets
 * up titles per mode, and passCodeView writes one LiveData field per call for the fragment to
 * observe. login first waits for a location fix or its failure, then signs in with the PIN and
 * coordinates, and a successful response goes to AuthNavigationImpl. When the presenter closes the
 * view, onClose turns its result code into going back, finishing the activity, the fingerprint
 * prompt or the next auth screen.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.auth_fast.domain.exceptions.InvalidUserCredentialsException
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository
import kz.landavo.starbanking.auth_fast.ui.passcode.BasePassCodePresenterImpl
import kz.landavo.starbanking.auth_fast.ui.passcode.BasePassCodeView
import kz.landavo.starbanking.common.utils.Optional
import kz.landavo.starbanking.common.utils.optional
import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.ui.screens.auth.fingerprint.SetFingerprintPopup
import kz.landavo.starbanking.ui.screens.more.bank_near.LocationViewModel
import kz.landavo.starbanking.usecases.auth.AuthUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Pass-code screen state. The keypad rules (four symbols, set and repeat, the attempt limit) live in
 * BasePassCodePresenterImpl; this model turns its view calls into LiveData for PassCodeFragment and
 * does what follows: saving the code through the fast-auth use case, logging in with it, and the
 * next step of the auth flow.
 */
class PassCodeViewModel(
    private val launcher: PassCodeLauncher,
    private val authUseCase: AuthUseCase = Any().injector.authUseCase,
    private val userPassCodeCredentialInteractor: UserPassCodeCredentialInteractor = Any().injector.provideUserPassCodeCredentialInteractor(),
    private val localAuthRepository: LocalAuthRepository = Any().injector.provideLocalAuthRepository()
) : LocationViewModel() {

    /**
     * setupMode sets this from isCheckMode each time a mode is set up, so the logo shows only in
     * check mode.
     */
    val logoVisibility = MutableLiveData<Boolean>()
    val title = MutableLiveData<String>()
    val subTitle = MutableLiveData<PassCodeSubTitleDvo>()
    /**
     * dots is how many dots are drawn and checkedDots how many are filled; the presenter sets both
     * through buildDots and checkDots.
     */
    val dots = MutableLiveData<Int>()
    val checkedDots = MutableLiveData<Int>()
    val progressPopup = MutableLiveData<Boolean>()
    val successPopup = MutableLiveData<Boolean>()
    /**
     * First is the cancel button and second the enter button, and either can be null; each
     * passCodeView setter replaces one side and keeps the other from the current value.
     */
    val keyboardActionBtns = MutableLiveData<Pair<PassCodeActionBtnDvo?, PassCodeActionBtnDvo?>>()
    /**
     * Set only in onClose, with the localized attempts-over text, just before navigating back.
     */
    val attemptsOver = MutableLiveData<String>()

    private val authNavigation = AuthNavigationImpl()

    /**
     * Also decides whether back leaves the screen or cancels through the presenter.
     */
    private val isCheckMode get() = launcher.mode == PassCodeLauncher.CHECK_PASSCODE

    /**
     * Adapter from the presenter's view interface to LiveData: each method writes fields and
     * touches no views. It uses value, not postValue, so these calls must come on the main thread.
     */
    private val passCodeView = object : BasePassCodeView {
        override fun showKeyboardCancelText(text: String?, iconId: Int?) {
            // Before any value is set, the enter side comes out null.
            keyboardActionBtns.value = PassCodeActionBtnDvo(text, iconId) to keyboardActionBtns.value?.second
        }

        override fun showKeyboardEnterText(text: String?, iconId: Int?) {
            keyboardActionBtns.value = keyboardActionBtns.value?.first to PassCodeActionBtnDvo(text, iconId)
        }

        override fun showProgress(progress: Boolean) {
            progressPopup.value = progress
        }

        override fun showTitle(title: String) {
            this@PassCodeViewModel.title.value = title
        }

        override fun showSubTitle(withError: Boolean, message: String, color: Int) {
            // The error flag passed on is message.isNotEmpty(), so the empty subtitle setupMode
            // sends outside errors shows no error state.
            subTitle.value = PassCodeSubTitleDvo(message, color, message.isNotEmpty())
        }

        override fun showSuccessInstallPassCode(showAnimated: Boolean) {
            successPopup.value = true
        }

        override fun checkDots(count: Int) {
            checkedDots.value = count
        }

        override fun buildDots(count: Int) {
            dots.value = count
        }

        override fun closeView(resultCode: Int) {
            // The presenter's result code is routed through onClose.
            onClose(resultCode)
        }
    }

    /**
     * Built with the launcher's mode, the credential interactor, the local auth repository and the
     * callback below; installPassCode is overridden so that setting a code goes through
     * AuthUseCase.
     */
    private val presenter = object : BasePassCodePresenterImpl<BasePassCodeView>(
        launcher.mode,
        userPassCodeCredentialInteractor,
        localAuthRepository,
        object : BasePassCodePresenterImpl.PassCodeCallback<BasePassCodeView> {
            override fun getViewState(): BasePassCodeView = passCodeView

            override fun setupSetPasswordMode(withError: Boolean) {
                // Only this step can show a mode error: the mismatch text when withError is true,
                // otherwise errorId 0, which clears the subtitle.
                setupMode(R.string.auth_passcode_set_title, if (withError) R.string.auth_passcode_mismatch else 0)
            }

            override fun setupSetPasswordRepeatMode(withError: Boolean) {
                // Always passes 0, so the subtitle is cleared whatever withError is.
                setupMode(R.string.auth_passcode_repeat_title, 0)
            }

            override fun setupCheckPasswordMode(withError: Boolean) {
                // Always passes 0, so the subtitle is cleared whatever withError is.
                setupMode(R.string.auth_passcode_enter_title, 0)
            }

            override fun showPasscodeNotMatchMessage(message: String?) {
                // the server's reason when it refused the code, else the local "wrong code" text
                passCodeView.showSubTitle(true, message ?: Localizer.getString(R.string.auth_passcode_wrong), errorColor())
            }

            override fun login(userCredentialModel: UserCredentialModel, passCode: String): Completable {
                // Both callbacks complete with success, so a failed location lookup becomes an
                // empty Optional and the login goes on without coordinates instead of failing.
                val location: Single<Optional<Location>> = Single.create { emitter ->
                    requestLocation({ emitter.onSuccess(it.optional()) }, { emitter.onSuccess(Optional.empty()) })
                }
                // The sign-in response goes to onSignInSuccess, and ignoreElement drops it to give
                // the presenter a Completable; an error still ends that Completable.
                return location.flatMap {
                    // Without a location both coordinates go as empty strings; with one they go in
                    // toString form, e.g. a latitude of 43.25 as "43.25".
                    authUseCase.fastAuthBy(
                        AuthUseCase.PIN,
                        passCode,
                        it.ifNull?.latitude?.toString().orEmpty(),
                        it.ifNull?.longitude?.toString().orEmpty()
                    )
                }.scheduleOnApi().doOnSuccess { onSignInSuccess(it) }.ignoreElement()
            }

            override fun handleError(throwable: Throwable) {
                // The progress popup is hidden on any error, before the type check below.
                progressPopup.value = false
                // a wrong code is already told in the subtitle
                if (throwable !is InvalidUserCredentialsException) this@PassCodeViewModel.handleError(throwable)
            }
        }) {
        /**
         * The server gets the code through the fast-auth setup (SET_SECURE_CODE), which keeps its
         * token and saves the code on the device.
         */
        override fun installPassCode(passCode: String): Completable {
            // The PIN is set first. Only when the launcher asks for fingerprint after success is
            // the fingerprint setup chained, with an empty code, and andThen runs it only after
            // the PIN setup completes.
            var invoice = authUseCase.setupFastAuth(AuthUseCase.PIN, passCode)
            if (launcher.withEnableFingerprintAfterSuccess) invoice = invoice.andThen(authUseCase.setupFastAuth(AuthUseCase.FINGER, ""))
            // Both steps are scheduled as one Completable, so a failure in either fails the whole
            // install.
            return invoice.scheduleOnApi()
        }
    }

    /**
     * All three presenter modes share this: it sets the logo, title and subtitle, and resets the
     * buttons to Cancel only, with the enter side null; errorId 0 means no error line.
     */
    private fun setupMode(titleId: Int, errorId: Int) {
        logoVisibility.value = isCheckMode
        title.value = Localizer.getString(titleId)
        if (errorId != 0) passCodeView.showSubTitle(true, Localizer.getString(errorId), errorColor())
        else passCodeView.showSubTitle(false, "", 0)
        keyboardActionBtns.value = PassCodeActionBtnDvo(Localizer.getString(R.string.shared_cancel), null) to null
    }

    private fun errorColor() = ContextCompat.getColor(context, R.color.auth_passcode_error)

    /**
     * -1: the code was set; 0: setting it was cancelled; CHECK_PASS_CANCEL: back to the login form;
     * ATTEMPTS_OVER_ERROR: the stored code is gone and the login screen resets the device.
     */
    private fun onClose(resultCode: Int) {
        // The two presenter constants are matched first; every other code that is not -1 counts as
        // a cancelled setup.
        when (resultCode) {
            BasePassCodePresenterImpl.ATTEMPTS_OVER_ERROR -> {
                progressPopup.value = false
                attemptsOver.value = Localizer.getString(R.string.auth_passcode_attempts_over)
                navigateBack()
            }
            BasePassCodePresenterImpl.CHECK_PASS_CANCEL -> navigateBack()
            -1 -> onSetupFinished(Activity.RESULT_OK)
            else -> onSetupFinished(Activity.RESULT_CANCELED)
        }
    }

    /**
     * The fingerprint is asked only when the code was set and the launcher wants it.
     */
    private fun onSetupFinished(result: Int) {
        withActivity { activity ->
            val askFingerprint = result == Activity.RESULT_OK && launcher.withFingerprintAsk
            // Opened from the main screen, the activity closes with the result, and the
            // fingerprint popup is started just before. In the sign-in flow, the flow either waits
            // for the popup's result or goes on right away.
            if (isOpenedFromMainScreen(activity)) {
                if (askFingerprint) SetFingerprintPopup.startAsk(activity)
                // setResult comes before finish so the caller receives the result.
                activity.setResult(result)
                activity.finish()
            } else if (askFingerprint) {
                // after the sign-in the flow goes on once the fingerprint question is answered
                SetFingerprintPopup.startAsk(activity, REQUEST_FINGERPRINT_ASK)
            } else {
                continueAuthFlow()
            }
        }
    }

    /**
     * Only the fingerprint popup's request code continues the flow; resultCode is not checked, so
     * any answer goes on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FINGERPRINT_ASK) continueAuthFlow()
    }

    /**
     * The pass code was offered after the sign-in: the auth flow goes on here (its next screen is a
     * fragment of this activity, or the main screen that clears the task).
     */
    private fun continueAuthFlow() {
        // isClientVerified picks the next screen; the bind name navigate is the same one
        // onSignInSuccess uses.
        authNavigation.checkPushScreen(launcher.isClientVerified)
            .scheduleOnApi()
            .invoiceAction()
            .bindSubscribe(bindName = "navigate")
    }

    private fun isOpenedFromMainScreen(activity: StrongActivity): Boolean {
        // appTasks lists only this app's tasks. The check is true when any of them has
        // MainActivity at its root, meaning the screen was opened over the main screen rather than
        // during sign-in.
        val tasks = (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks
        return tasks.any { it.taskInfo.baseActivity?.className == MainActivity::class.java.name }
    }

    private fun onSignInSuccess(response: SignInResponse) {
        // Progress shows while the navigation step runs and hides on success, error or disposal;
        // postValue is used because these callbacks may run off the main thread.
        authNavigation.navigate(response)
            .scheduleOnApi()
            .invoiceAction()
            .doOnSubscribe { progressPopup.postValue(true) }
            .doFinally { progressPopup.postValue(false) }
            .bindSubscribe(bindName = "navigate")
    }

    fun onEnterClicked() = presenter.onEnterClicked()

    fun onCancelClicked() = presenter.onCancelClicked()

    fun onRemoveLastSymbol() = presenter.onRemoveLastSymbol()

    fun onAddSymbol(symbol: String) = presenter.onAddSymbol(symbol)

    fun onBackPressed(activity: Activity) {
        // In check mode back leaves the screen; while setting a code it cancels through the
        // presenter instead.
        if (isCheckMode) navigateBack() else presenter.onCancelClicked()
    }

    override fun onCleared() {
        // The presenter is released before the base class cleanup.
        presenter.unbind()
        super.onCleared()
    }

    /**
     * Builds the screen's model for its launcher; its name is the one PassCodeFragment asks for.
     */
    private companion object {
        /**
         * Request code the fingerprint popup is started with in the sign-in flow, matched in
         * onActivityResult.
         */
        const val REQUEST_FINGERPRINT_ASK = 12366
    }

    /**
     * create ignores modelClass, so this factory must only be asked for PassCodeViewModel; each
     * call builds a new model for the stored launcher.
     */
    class PassCodeViewModelImpl(private val launcher: PassCodeLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PassCodeViewModel(launcher) as T
    }
}
