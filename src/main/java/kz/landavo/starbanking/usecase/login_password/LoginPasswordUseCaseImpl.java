/*
 * Signs a user in with login and password and keeps a boolean session flag in secure preferences.
 * Before the sign-in request, signIn compares the typed login with the stored one. On a mismatch
 * it wipes local data and the saved passcode and fingerprint credentials, and that wipe finishes
 * before the request is sent. A successful sign-in sets the flag to true, flashSession sets it to
 * false, and getSessionState reads it.
 */
package kz.landavo.starbanking.usecase.login_password;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.auth_fast.domain.interactors.UserFingerprintCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.helpers.DaoHelper;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class LoginPasswordUseCaseImpl extends BaseUseCaseImpl implements LoginPasswordUseCase {

    private DaoHelper daoHelper;

    private UserPassCodeCredentialInteractor userPassCodeCredentialInteractor;
    private UserFingerprintCredentialInteractor userFingerprintCredentialInteractor;

    /**
     * This key holds the boolean session flag in the secure preferences, and signIn, flashSession
     * and getSessionState all use it.
     */
    private static final String SESSION_STATUS = "SESSION_STATUS";

    @Inject
    public LoginPasswordUseCaseImpl(DataRepository repository,
                                    DaoHelper daoHelper,
                                    UserPassCodeCredentialInteractor userPassCodeCredentialInteractor,
                                    UserFingerprintCredentialInteractor userFingerprintCredentialInteractor) {
        super(repository);
        this.daoHelper = daoHelper;
        this.userPassCodeCredentialInteractor = userPassCodeCredentialInteractor;
        this.userFingerprintCredentialInteractor = userFingerprintCredentialInteractor;
    }

    @Override
    public Single<SignInResponse> signIn(String login, String password, boolean isLoginSave, String latitude, String longitude) {
        // The chain starts from the stored login. If getLogin fails, the repository signIn is
        // never called and the error goes to the subscriber.
        return mDataRepository.getLogin().subscribeOn(Schedulers.io()).doOnSuccess(storedLogin -> {
            // For example, stored "user1" with typed "user2" removes local data and both
            // credentials, while typed "user1" removes nothing. String.equals makes the check
            // case-sensitive.
            if (!storedLogin.equals(login)) {
                daoHelper.clearAll();
                // blockingGet waits on the io thread for each removal, so sign-in starts only
                // after both credentials are gone. A failed removal throws and ends the chain with
                // an error.
                userPassCodeCredentialInteractor.removeCredential().blockingGet();
                userFingerprintCredentialInteractor.removeCredential().blockingGet();
            }
        }).flatMap(storedLogin -> mDataRepository.signIn(login, password, isLoginSave, "PASS", null, latitude, longitude))
                .doOnSuccess(signInResponse -> {
                    // Only a successful response sets the flag to true. A failed response leaves
                    // any earlier value in place.
                    if (signInResponse.isSuccess()) {
                        daoHelper.getSecureSharePreference().save(SESSION_STATUS, true);
                    }
                });
    }


    @Override
    public Single<String> getLogin() {
        // No scheduler is applied here, unlike the other repository calls in this class.
        return mDataRepository.getLogin();
    }

    @Override
    public Single<SignInResponse> verifySignIn() {
        return mDataRepository.verifySignIn()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Completable flashSession() {
        // fromAction defers the write until subscription, so nothing changes if the Completable is
        // never subscribed.
        return Completable.fromAction(() -> {
            daoHelper.getSecureSharePreference().save(SESSION_STATUS, false);
        });
    }

    @Override
    public Single<Boolean> getSessionState() {
        // No scheduler is set, so the read runs on the subscribing thread. It yields false when
        // the key was never saved.
        return Single.fromCallable(() -> daoHelper.getSecureSharePreference().get(SESSION_STATUS, false));
    }

}
