/*
 * Declares the sign-up, registration, sign-in, password-reset, logout and one-time-password calls
 * as a Retrofit interface. All of them post a form-encoded map to one shared relative path and
 * return an RxJava Observable of the parsed reply. The interface keeps no state and enforces no
 * order between calls. Any sequence, such as the numbered registration steps or sign-in followed
 * by confirmation, must be kept by whoever calls it.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kz.landavo.starbanking.data.model.api.auth.ConnectResponse;
import kz.landavo.starbanking.data.model.api.auth.FastAuthResponse;
import kz.landavo.starbanking.data.model.api.auth.GetOtpCardCellResponse;
import kz.landavo.starbanking.data.model.api.auth.GetRequestStatusResponse;
import kz.landavo.starbanking.data.model.api.auth.GetVerifyStatusResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationSecondStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationThirdStepResponse;
import kz.landavo.starbanking.data.model.api.auth.ResetPasswordFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.data.model.api.otp.OtpOperation;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthorizationService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<RemoteRegistrationResponse> signUp(@FieldMap Map<String, Object> data);

    /**
     * The remoteRegistration steps each have their own response type, and nothing here ties one
     * step's output to the next step's input. The caller must copy the needed values into the next
     * map.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetRequestStatusResponse> getRequestStatus(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(@FieldMap Map<String, Object> data);

    /**
     * Unlike the earlier steps, this one returns the raw Response, so only the fields Response
     * itself declares are available.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> remoteRegistrationForthStep(@FieldMap Map<String, Object> data);

    /**
     * The confirmation result comes back as a string payload inside Response.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> confirmRegistration(@FieldMap Map<String, Object> data);


    /**
     * The annotations are listed in the opposite order from the other methods; Retrofit reads them
     * regardless of order, so the request is the same.
     */
    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    Observable<ResetPasswordFirstStepResponse> resetPasswordFirstStep(@FieldMap Map<String, Object> data);

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    Observable<Response> resetPasswordSecondStep(@FieldMap Map<String, Object> data);

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    Observable<Response> registration(@FieldMap Map<String, Object> data);

    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    Observable<Response> changeLogin(@FieldMap Map<String, Object> data);

    /**
     * signIn and confirmAuth both yield SignInResponse, so one parsing path serves the first
     * sign-in step and its confirmation.
     */
    @POST("!pkg_w_mb_main.operation")
    @FormUrlEncoded
    Observable<SignInResponse> signIn(@FieldMap Map<String, Object> data);

    /**
     * Подтверждение авторизации.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<SignInResponse> confirmAuth(@FieldMap Map<String, Object> data);

    /**
     * Выход из системы.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> logOut(@FieldMap Map<String, Object> data);

    /**
     * Same request shape as logOut; the two differ only in the map contents supplied by the
     * caller.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> logOutDevice(@FieldMap Map<String, Object> data);




    /**
     * Its reply is parsed into FastAuthResponse rather than SignInResponse, so any session data it
     * returns lives in a separate class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<FastAuthResponse> fastAuth(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> sendOtp(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> sendToVerify(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetVerifyStatusResponse> getVerifyStatus(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ConnectResponse> connect(@FieldMap Map<String, Object> data);

    /**
     * Unlike sendOtp, which uses the raw Response, this variant reads its payload as a string.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> sendOtpAuth(@FieldMap Map<String, Object> data);

    /**
     * The nested generic type makes the converter parse the payload as a list of OtpOperation
     * objects.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<List<OtpOperation>>> otpOperations(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetOtpCardCellResponse> getOtpCardCell(@FieldMap Map<String, Object> data);
}
