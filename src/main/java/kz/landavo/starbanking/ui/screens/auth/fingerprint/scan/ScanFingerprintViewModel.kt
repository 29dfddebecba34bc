/*
 * Connects fingerprint scanning to sign-in: screen events go to a ScanFingerprintPresenterImpl,
 * which reaches this view model through a callback object and reaches the UI through
 * scanFingerprintView. The login callback first waits for a device location, or for none, then
 * calls fastAuthBy with the coordinates, then passes the response to onSignInSuccess for
 * navigation. Progress goes out through the progress LiveData, while popups and closing the screen
 * run against the activity through VmAction. onCleared unbinds the presenter before the view model
 * is destroyed.
 */
package kz.landavo.starbanking.ui.screens.auth.fingerprint.scan

import android.app.Activity
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Completable
import io.reactivex.Single
import javax.crypto.Cipher
import kz.landavo.starbanking.R
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel
import kz.landavo.starbanking.auth_fast.ui.fingerprint.scan.ScanFingerprintPresenterImpl
import kz.landavo.starbanking.auth_fast.ui.fingerprint.scan.ScanFingerprintView
import kz.landavo.starbanking.cipher.SecurityCipher
import kz.landavo.starbanking.common.utils.Optional
import kz.landavo.starbanking.common.utils.optional
import kz.landavo.starbanking.data.model.api.auth.SignInResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.auth.AuthNavigationImpl
import kz.landavo.starbanking.ui.screens.more.bank_near.LocationViewModel
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecases.auth.AuthUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class ScanFingerprintViewModel(
    private val authUseCase: AuthUseCase = Any().injector.authUseCase,
    private val securityKey: SecurityCipher = Any().injector.provideSecurityCipher(),
    private val useCredentialInteractor: UserFingerprintCredentialInteractor = Any().injector.provideUserFingerprintCredentialInteractor()
) : LocationViewModel() {

    val progress = MutableLiveData<Boolean>()
    private val authNavigation = AuthNavigationImpl()

    private val scanFingerprintPresenter = ScanFingerprintPresenterImpl(
        securityKey,
        useCredentialInteractor,
        object : ScanFingerprintPresenterImpl.Callback {
            // Hands the presenter the view object declared further down, read each time this is
            // called.
            override fun getViewState(): ScanFingerprintView = scanFingerprintView

            override fun showBiometryUnavailableMessage() {
                VmAction {
                    DefaultPopup.showInformationPopup(
                        it,
                        Localizer.getString(R.string.auth_android_biometry_enter_fingerprint),
                        Localizer.getString(R.string.auth_android_biometry_unavailable),
                        0
                    )
                }.invokeAction()
            }

            // Shows the biometry-unavailable popup, then closes with RESULT_CANCELED, which takes
            // the onBackPressed branch of closeScreen.
            override fun handleError(throwable: Throwable) {
                showBiometryUnavailableMessage()
                scanFingerprintView.closeScreen(Activity.RESULT_CANCELED)
            }

            override fun login(userCredentialModel: UserCredentialModel): Completable {

                // Wraps the callback-based location lookup in a Single so sign-in can chain after
                // it. A failed lookup still emits, as an empty Optional, so sign-in goes ahead
                // without coordinates.
                val locationInvoice: Single<Optional<Location>> = Single.create { emiter ->
                    getCurrentLocation {
                        emiter.onSuccess(it)
                    }
                }
                // When ifNull yields no location, orEmpty turns both coordinate arguments into
                // empty strings. A latitude of 43.25 is sent as "43.25".
                val invoice = locationInvoice.flatMap {
                    authUseCase.fastAuthBy(
                        AuthUseCase.FINGER,
                        "",
                        it.ifNull?.latitude?.toString().orEmpty(),
                        it.ifNull?.longitude?.toString().orEmpty()
                    )
                }.doOnSuccess { onSignInSuccess(it) }.ignoreElement()

                return invoice.scheduleOnApi()
                    .onErrorResumeNext { ex: Throwable -> Completable.error(ex) }
            }
        })

    private val scanFingerprintView = object : ScanFingerprintView {
        override fun closeScreen(resultType: Int) {
            // Only RESULT_OK sets a result and finishes, so the calling screen sees success. Every
            // other code backs out as the back button would.
            VmAction { activity ->
                if (resultType == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.onBackPressed()
                }
            }.invokeAction()
        }

        override fun showProgress(show: Boolean) {
            progress.value = show
        }

        override fun showToast(text: String?) {
            val title = Localizer.getString(R.string.shared_error)
            VmAction {
                DefaultPopup.showInformationPopup(it, title, text!!, 0)
            }.invokeAction()
        }
    }

    // Delivers an empty Optional when the location can't be obtained
    private fun getCurrentLocation(callback: (Optional<Location>) -> Unit) {
        // Maps the two outcomes of the inherited requestLocation onto one callback, so callers
        // handle a single Optional instead of separate success and failure paths.
        requestLocation(
            { callback(it.optional()) },
            { callback(Optional.empty()) }
        )
    }

    fun onScanSuccess(cipher: Cipher) {
        scanFingerprintPresenter.onScanSuccess(cipher)
    }

    fun onScanFailed() {
        scanFingerprintPresenter.onScanFailed()
    }

    fun onStartScan(callback: ScanFingerprintPresenterImpl.OnStartScanListener) {
        scanFingerprintPresenter.onStartScan(callback)
    }

    override fun onCleared() {
        scanFingerprintPresenter.unbind()
        super.onCleared()
    }

    /**
     * Runs the follow-up navigation chosen from the sign-in response. progress is true while it is
     * subscribed and false once it ends in any way. postValue is used because these hooks may run
     * off the main thread.
     */
    private fun onSignInSuccess(response: SignInResponse) {
        val invoice = authNavigation.navigate(response)
            .scheduleOnApi()
            .invoiceAction()
            .doOnSubscribe { progress.postValue(true) }
            .doFinally { progress.postValue(false) }

        invoice.bindSubscribe(bindName = "navigate")
    }

    /**
     * Ignores modelClass and always builds the view model with its injected defaults, cast
     * unchecked to T.
     */
    class ScanFingerprintViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            ScanFingerprintViewModel() as T
    }
}
