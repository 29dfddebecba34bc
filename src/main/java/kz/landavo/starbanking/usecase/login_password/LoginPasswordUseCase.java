/*
 * Declares the login-and-password flow: signing in, reading the stored login, verifying a sign-in,
 * and resetting or reading a local session flag.
 */
package kz.landavo.starbanking.usecase.login_password;

import io.reactivex.Completable;
import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface LoginPasswordUseCase extends BaseUseCase {

    Single<SignInResponse> signIn(String login, String password, boolean isLoginSave, String latitude, String longitude);

    Single<String> getLogin();

    Single<SignInResponse> verifySignIn();

    Completable flashSession();

    Single<Boolean> getSessionState();
}
