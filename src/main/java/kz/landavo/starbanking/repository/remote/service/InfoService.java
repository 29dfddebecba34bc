/*
 * Declares the Retrofit calls for exchange rates, messages and attachments, news, divisions and
 * orders. Every method form-encodes the caller's map as POST fields to the shared relative path,
 * so only the map's entries tell the server which operation is meant. Results come back in three
 * forms: some bodies are parsed into a dedicated class, some into the raw Response, and viewNews
 * gets a String payload inside Response. Nothing runs until the returned Observable is subscribed.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.MsgHistoryResponse;
import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.info.DownloadAttachFileResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListBranchResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.data.model.api.info.GetExchangeRateResponse;
import kz.landavo.starbanking.data.model.api.info.GetMessageDetailResponse;
import kz.landavo.starbanking.data.model.api.info.GetMessageListResponse;
import kz.landavo.starbanking.data.model.api.info.GetNathRateResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InfoService {
    /**
     * Retrofit converts each map value to a string form field and throws if the map, a key or a
     * value is null.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetExchangeRateResponse> getExchangeRate(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * getMessageCount returns the raw Response, so the count is not given a typed field here.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getMessageCount(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetMessageListResponse> getMessageList(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetMessageDetailResponse> getMessageDetail(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The attachment arrives as a parsed DownloadAttachFileResponse rather than raw bytes, so the
     * file content must fit that class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<DownloadAttachFileResponse> downloadAttachFile(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * markAsRead, like the other raw Response calls in this interface, gives the converter no
     * payload type.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> markAsRead(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetNewsResponse> getNews(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetNewsDetailResponse> getNewsDetail(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * getRequestList parses into GetOrderListResponse from the account package, the same class
     * that SafeService.getSafeOperations uses. Any change to that class affects both calls.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetOrderListResponse> getRequestList(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The news-view result is declared as a String payload inside Response.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> viewNews(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The plain and branch division lists parse into two different classes,
     * GetDivisionListResponse and GetDivisionListBranchResponse.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetDivisionListResponse> getDivisionList(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetDivisionListBranchResponse> getDivisionListBranch(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> orderMaster(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<MsgHistoryResponse> getMsgHistory(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetNathRateResponse> getNathRate(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<RateEoResponse> rateEo(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The deposit, credit and own-credit order calls all return the raw Response, carrying no
     * typed payload.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> depositOrder(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> creditOrder(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> ownCreditOrder(
            @FieldMap Map<String, Object> requestMap
    );
}
