/*
 * Runs the fingerprint scan flow for a screen reached through the Callback. onStartScan builds a
 * decrypt-mode cipher from SecurityCipher off the main thread and wraps it in a
 * BiometricPrompt.CryptoObject that is kept for later calls. It then hands the object to the
 * caller's listener. onScanSuccess passes the returned cipher to the interactor to obtain
 * credentials, then logs in with them. The isStartLogin flag, shared by both paths, stops a scan
 * started during login from hiding the login progress. Scan failures and an unavailable cipher
 * close the screen with result code 0.
 */
package kz.landavo.starbanking.auth_fast.ui.fingerprint.scan;

import androidx.biometric.BiometricPrompt;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.crypto.Cipher;

import kz.landavo.starbanking.auth_fast.AuthSecondaryOptional;
import kz.landavo.starbanking.auth_fast.base.AuthBasePresenter;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;
import kz.landavo.starbanking.cipher.SecurityCipher;

public class ScanFingerprintPresenterImpl extends AuthBasePresenter implements ScanFingerprintPresenter {

    private SecurityCipher securityKey;
    private Callback fingerprintPresenter;
    private final UserFingerprintCredentialInteractor useCredentialInteractor;
    /**
     * True from onScanSuccess until the login chain ends, whether it succeeds or fails;
     * onStartScan reads it.
     */
    private boolean isStartLogin = false;

    /**
     * Cached after the first successful cipher creation, so later scans reuse the same cipher.
     */
    private BiometricPrompt.CryptoObject cryptoObject;

    public ScanFingerprintPresenterImpl(SecurityCipher securityKey,
                                        UserFingerprintCredentialInteractor useCredentialInteractor,
                                        Callback fingerprintPresenter) {
        this.fingerprintPresenter = fingerprintPresenter;
        this.securityKey = securityKey;
        this.useCredentialInteractor = useCredentialInteractor;
    }

    @Override
    protected void handleError(Throwable throwable) {
        fingerprintPresenter.handleError(throwable);
    }

    @Override
    public void onScanSuccess(Cipher cipher) {
        fingerprintPresenter.getViewState().showProgress(true);
        isStartLogin = true;
        bind(useCredentialInteractor.getUserCredentials(cipher)
                .flatMapCompletable(userCredentialModel -> fingerprintPresenter.login(userCredentialModel))
                .doOnError(e -> fingerprintPresenter.getViewState().showProgress(false))
                .subscribe(() -> isStartLogin = false, throwable -> {
                    handleError(throwable);
                    isStartLogin = false;
                }));
    }

    @Override
    public void onScanFailed() {
        // Uses result code 0, the same code used when no cipher can be built.
        fingerprintPresenter.getViewState().closeScreen(0);
    }

    public interface OnStartScanListener {
        void onStart(BiometricPrompt.CryptoObject cryptoObject);
    }

    @Override
    public void onStartScan(OnStartScanListener listener) {
        fingerprintPresenter.getViewState().showProgress(true);

        Single.just(true)
                .map(b -> {
                    if (cryptoObject == null) {
                        Cipher cipher = securityKey.createCipher(Cipher.DECRYPT_MODE);
                        // One retry: createCipher is called a second time if the first call
                        // returns null. If both return null, the optional below is empty.
                        if (cipher == null) {
                            cipher = securityKey.createCipher(Cipher.DECRYPT_MODE);
                        }

                        if (cipher != null) {
                            cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                        }
                    }
                    return AuthSecondaryOptional.create(cryptoObject);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cryptoObjectOptional -> {
                    if (!cryptoObjectOptional.isPresent()) {
                        fingerprintPresenter.showBiometryUnavailableMessage();
                        fingerprintPresenter.getViewState().closeScreen(0);
                    } else {
                        try {
                            listener.onStart(cryptoObjectOptional.get());
                            // Progress stays visible if a login from an earlier scan is still
                            // running.
                            if (!isStartLogin) {
                                fingerprintPresenter.getViewState().showProgress(false);
                            }
                        } catch (Exception e) {
                            fingerprintPresenter.showBiometryUnavailableMessage();
                            fingerprintPresenter.getViewState().closeScreen(0);
                        }
                    }
                }, throwable -> {
                });
    }

    public interface Callback {
        ScanFingerprintView getViewState();

        void handleError(Throwable throwable);

        Completable login(UserCredentialModel userCredentialModel);

        void showBiometryUnavailableMessage();
    }
}
