/*
 * Declares the user profile operations: reading and setting the default email, connecting,
 * changing the login with a verification code, sending one-time codes with or without extra
 * headers, fetching the Latin FIO and listing OTP operations. Each returns an RxJava Single, so no
 * work runs until something subscribes.
 */
package kz.landavo.starbanking.usecase.settings.user_profile;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import kz.landavo.starbanking.data.model.api.auth.ConnectResponse;
import kz.landavo.starbanking.data.model.api.otp.OtpOperation;
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface UserProfileUseCase extends BaseUseCase {
    Single<Response> setDefaultEmail(String email);

    Single<String> getDefaultEmail();

    Single<ConnectResponse> connect();

    Single<Response> changeLogin(String login, String verifyCode);

    Single<Response> sendOtp();

    Single<Response> sendOtp(Map<String, String> header);

    Single<GetLatinFioResponse> getLatinFio();

    Single<Response<List<OtpOperation>>> otpOperations();
}
