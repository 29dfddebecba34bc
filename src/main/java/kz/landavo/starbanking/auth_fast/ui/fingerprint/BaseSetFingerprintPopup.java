/*
 * Drives a popup that lets the user accept or decline keeping credentials for fingerprint use, and
 * delegates the view work to a Callback. onCreate inflates the layout and may apply a preset
 * choice at once. The allow path saves the in-memory credentials through the interactor; the deny
 * path removes and then disables the credential. Both paths show progress and run their work on a
 * new thread after a 100 ms delay. They close the popup on the main thread when done.
 */
package kz.landavo.starbanking.auth_fast.ui.fingerprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;

public class BaseSetFingerprintPopup {

    private UserFingerprintCredentialInteractor userCredentialInteractor;
    private Callback callback;

    private static final int ACTION_ALLOW = 1;
    private static final int ACTION_DENY = 2;
    private static final int ACTION_ASK = 3;
    private static final String EXTRA_ACTION = "EXTRA_ACTION";

    public BaseSetFingerprintPopup(UserFingerprintCredentialInteractor userCredentialInteractor,
                                   Callback callback) {
        this.userCredentialInteractor = userCredentialInteractor;
        this.callback = callback;
    }

    public View onCreate(int action,
                         int layout,
                         LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {

        final View v = inflater.inflate(layout, container, false);
        callback.setupActionButtonsText();

        // ACTION_ASK and any other value match no case. The popup then only shows its buttons and
        // waits for the user's click.
        switch (action) {
            case ACTION_ALLOW:
                onPositiveClicked();
                break;
            case ACTION_DENY:
                onNegativeClicked();
                break;
        }
        return v;
    }

    public void onPositiveClicked() {
        callback.showProgress(true);
        saveCredentials()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onCloseClicked(),
                        e -> onNegativeClicked());
    }

    public void onNegativeClicked() {
        callback.showProgress(true);
        removeCredentials()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> callback.onCloseClicked(), e -> {
                    // On failure onCloseClicked is not called, so the popup stays open and only
                    // the progress indicator is hidden.
                    callback.showProgress(false);
                });
    }

    protected Completable saveCredentials() {
        return Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS)
                .flatMapCompletable(b -> userCredentialInteractor.saveMemoryCredentials());
    }

    protected Completable removeCredentials() {
        return Observable.just(true)
                .delay(100, TimeUnit.MILLISECONDS)
                .flatMapCompletable(b -> userCredentialInteractor.removeCredential())
                .andThen(userCredentialInteractor.disableCredential());
    }

    public interface Callback {
        void showProgress(boolean showing);

        void setupActionButtonsText();

        void onCloseClicked();
    }
}
