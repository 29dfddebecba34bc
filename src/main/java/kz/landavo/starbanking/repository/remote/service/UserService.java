/*
 * Declares the largest group of Retrofit calls. They cover staff, translations, payment
 * commission, online checks, notifications, card products and reissue, name lookups, version,
 * holidays, access level, location, deposits, a gallery and a user lookup for 3P transfers. As in
 * the other service interfaces, every method is a form-encoded POST of the caller's map to one
 * shared relative path. Three result styles are mixed: dedicated model classes, the Response
 * wrapper with or without a type argument, and raw ResponseBody for two calls that skip
 * conversion.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.account_and_cards.CardReissue;
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDepositsResponse;
import kz.landavo.starbanking.data.model.api.payment_counters.CheckOnlineCountersResponse;
import kz.landavo.starbanking.data.model.api.payments.BaseCheckOnlineResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineOnayResponse;
import kz.landavo.starbanking.data.model.api.payments.GetCommissionResponse;
import kz.landavo.starbanking.data.model.api.products_card.LastAccountBranchResponse;
import kz.landavo.starbanking.data.model.api.products_card.gallery.GalleryRoot;
import kz.landavo.starbanking.data.model.api.user.GetAllTranslateResponse;
import kz.landavo.starbanking.data.model.api.user.GetCardProductsResponse;
import kz.landavo.starbanking.data.model.api.user.GetCurrentLocationResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioDetailResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetStaffResponse;
import kz.landavo.starbanking.data.model.api.user.GetUnpayedNotifyServicesResponse;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.data.model.api.user.GetVersionResponse;
import kz.landavo.starbanking.repository.remote.Response;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit maps each method on its own. A method named the same in TransfersService, such as
 * getCommission, is a separate call with its own response type.
 */
public interface UserService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetStaffResponse> getStaff(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetCommissionResponse> getCommission(@FieldMap Map<String, Object> data);

    /**
     * checkOnlineCounters, checkOnline, checkOnlineOnay, checkOnlineContract and
     * checkFeeOnlineContract each parse a distinct class. A reply must match the class of the
     * variant that was called.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CheckOnlineCountersResponse> checkOnlineCounters(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<BaseCheckOnlineResponse> checkOnline(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CheckOnlineOnayResponse> checkOnlineOnay(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CheckOnlineContractResponse> checkOnlineContract(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CheckFeeOnlineContractResponse> checkFeeOnlineContract(@FieldMap Map<String, Object> data);

    /**
     * ResponseBody bypasses the converter, so the caller gets the unparsed body. It must read and
     * close that body, since an unclosed OkHttp body keeps its connection resources held.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ResponseBody> complexCheckOnline(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> payInvoiceByAnotherChannel(@FieldMap Map<String, Object> data);

    /**
     * getNotify and the other calls typed as raw Response hand their generic part to the caller
     * untyped, so it has to be cast or inspected. Besides getNotify, these include getLimitAmount,
     * getMessageDetail, customerCount, getOtpType and getHoliday.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getNotify(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> closeSystemNotify(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getLimitAmount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getMessageDetail(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> customerCount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAllTranslateResponse> getAllTranslate(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetCardProductsResponse> getCardProducts(@FieldMap Map<String, Object> data);

    /**
     * CardReissue comes from the account_and_cards package, unlike getCardProducts above, which
     * parses a class from the user package.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardReissue> getCardProductsReissue(@FieldMap Map<String, Object> data);

    /**
     * getFio, getLatinFio and getFioDetail parse three separate classes, so changing one class
     * leaves the other two calls untouched.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetFioResponse> getFio(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetLatinFioResponse> getLatinFio(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetFioDetailResponse> getFioDetail(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetVersionResponse> getVersion(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetUnpayedNotifyServicesResponse> getUnpayedNotifyServices(@FieldMap Map<String, Object> data);

    /**
     * deleteNotifyService returns Response<String>, while the related getUnpayedNotifyServices
     * above parses a dedicated class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> deleteNotifyService(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getOtpType(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> request(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> offerConverse(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> requestCall(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getOtherMessage(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> reload(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> reissueDesignCard(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getHoliday(@FieldMap Map<String, Object> data);

    /**
     * The converter is asked for an Integer in the generic part. A value it cannot read as an
     * integer ends the Observable with an error instead of emitting a result.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<Integer>> getAccessLevel(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetCurrentLocationResponse> getCurrentLocation(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<LastAccountBranchResponse> getLastAccountBranch(@FieldMap Map<String, Object> data);

    /**
     * updateRefreshToken, resetStatus and emergencyNotify return the raw Response, so no typed
     * value comes back from them.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> updateRefreshToken(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> resetStatus(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> emergencyNotify(@FieldMap Map<String, Object> data);

    /**
     * Like complexCheckOnline, this returns an unconverted ResponseBody that the caller must
     * consume and close.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ResponseBody> transactDetails(@FieldMap Map<String, Object> data);

    /**
     * GalleryRoot and AvailableDepositsResponse come from the products_card and deposit packages,
     * so changes there reach this interface too.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GalleryRoot> loadGallery(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AvailableDepositsResponse> loadAvailableDeposits(@FieldMap Map<String, Object> data);

    /**
     * Its response class lives in the user package, although its name refers to 3P transfers,
     * whose accept and reject calls are in TransfersService.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetUserForTransfer3PResponse> getUserForTransfer3P(@FieldMap Map<String, Object> data);
}
