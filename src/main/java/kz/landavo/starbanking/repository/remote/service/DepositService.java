/*
 * Declares the Retrofit calls for deposit transfers (to card, to deposit, with conversion, to
 * third-party cards and deposits, and to Sbp), plus deposit statements and rates and the moneybox
 * features. Every method form-encodes the caller's map as POST fields to the one shared relative
 * path, so the map's entries are what distinguish the operations. Response handling varies by
 * call. Some bodies are parsed directly into their own class, some into the generic Response,
 * either raw or with a typed payload. One call hands back the undecoded body.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorsResponse;
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoriesResponse;
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryImagesResponse;
import kz.landavo.starbanking.data.model.api.deposit.DepositToSbpResponse;
import kz.landavo.starbanking.data.model.api.deposit.DepositToThirdCardResponse;
import kz.landavo.starbanking.data.model.api.deposit.DepositToThirdDepositResponse;
import kz.landavo.starbanking.data.model.api.deposit.GetDepositStatementResponse;
import kz.landavo.starbanking.data.model.api.rates.ConvInfoResponse;
import kz.landavo.starbanking.repository.remote.Response;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DepositService {
    /**
     * The three own-account transfer calls and getExchangeDepositRate use the raw Response type,
     * so no payload type is given to the converter. A null map, key or value in the field map
     * makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> depositToCard(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> depositToDeposit(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> depositToDepositConv(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getExchangeDepositRate(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetDepositStatementResponse> getDepositStatement(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> depositSendStatement(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The moneybox info body is parsed with ConvInfoResponse from the rates package, so it must
     * have the same structure as that class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ConvInfoResponse> getMoneyboxInfo(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * openMoneybox and updateMoneybox declare their payload as a String inside Response, not as a
     * structured class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> openMoneybox(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> updateMoneybox(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The category and image-list calls wrap typed payload classes in Response; the caller unwraps
     * them before use.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<MoneyboxCategoriesResponse>> getMoneyboxCategories(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<MoneyboxCategoryImagesResponse>> getMoneyboxCategoryImages(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ResponseBody> downloadMoneyboxImage(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> openMoneyboxAccelerator(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<MoneyboxAcceleratorsResponse>> getMoneyboxAccelerators(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The third-party card, third-party deposit and Sbp transfers each parse into their own
     * response class, unlike the own-account transfers above, which return the raw Response.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<DepositToThirdCardResponse> depositToThirdCard(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<DepositToThirdDepositResponse> depositToThirdDeposit(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<DepositToSbpResponse> depositToSbp(
            @FieldMap Map<String, Object> requestMap
    );
}
