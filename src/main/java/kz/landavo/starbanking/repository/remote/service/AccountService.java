/*
 * Declares the account calls as a Retrofit interface, with no logic of its own. Every method posts
 * a form-encoded body, built from the caller's map, to the same relative path. Each returns an
 * RxJava Observable that emits the reply converted to the declared type. Because the path and
 * encoding never vary, the Java method name is not sent: two methods given the same map send the
 * same request and differ only in how the reply is parsed. Each subscription to a returned
 * Observable issues a fresh HTTP request, so subscribing twice repeats the call.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kz.landavo.starbanking.data.model.api.account.AccountFavoritePayServiceResponse;
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.CashOrderDatesResponse;
import kz.landavo.starbanking.data.model.api.account.CashOrderLimitResponse;
import kz.landavo.starbanking.data.model.api.account.GetAccountTransactionsResponse;
import kz.landavo.starbanking.data.model.api.account.GetBalanceResponse;
import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdAccountResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdCardResponse;
import kz.landavo.starbanking.data.model.api.account.JuniorMoneyRequest;
import kz.landavo.starbanking.data.model.api.account.ReferenceSettingsDto;
import kz.landavo.starbanking.data.model.api.account.ReportIsAvailableDto;
import kz.landavo.starbanking.data.model.api.account.info.GetAccountResponse;
import kz.landavo.starbanking.data.model.api.card.AccountsAdditionalInfoResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpResponse;
import kz.landavo.starbanking.repository.remote.Response;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. It needs an RxJava 2 call
 * adapter for Observable and a converter for each response class, or the first call to a method
 * lacking one fails.
 */
public interface AccountService {
    /**
     * Retrofit turns each map entry into a form field by calling toString on the value. A null
     * map, key or value makes the call throw before anything is sent, while an empty map sends an
     * empty body.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAccountResponse> getAccount(@FieldMap Map<String, Object> data);

    /**
     * Uses the raw Response type, unlike closeAccount's Response<String>, so the converter
     * receives no type argument for the payload.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> renameAccount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> viewAccount(@FieldMap Map<String, Object> data);

    /**
     * The type argument tells the converter to read the wrapped payload as a plain string.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> closeAccount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AccountInfoResponse> accountsInfo(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ResponseBody> getBankDetails(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AccountFavoritePayServiceResponse> getAccountFavoritePayService(@FieldMap Map<String, Object> data);

    /**
     * Shares StatementsResponse with CardService.getCardStatement, so a change to that class
     * affects both account and card statements.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<StatementsResponse> getAccountStatement(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAccountTransactionsResponse> getAccountTransactions(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetThirdAccountResponse> getThirdAccount(@FieldMap Map<String, Object> data);


    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetThirdCardResponse> getThirdCard(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AccountsAdditionalInfoResponse> accountsAdditionalInfo(@FieldMap Map<String, Object> data);

    /**
     * getOfferList and getOfferListAuth have identical signatures and annotations; whatever
     * distinguishes them must be in the map the caller passes.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetOfferListResponse> getOfferList(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetOfferListResponse> getOfferListAuth(@FieldMap Map<String, Object> data);



    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> viewOffer(@FieldMap Map<String, Object> data);


    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> viewOfferLink(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<InstalmentsHelpResponse> getProductHelp(@FieldMap Map<String, Object> data);

    /**
     * Like getBankDetails, this yields raw bytes held in memory. A large document is buffered
     * whole before the Observable emits.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ResponseBody> getReferencePdf(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> getInstalementLimits(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> cashOrder(@FieldMap Map<String, Object> data);

    /**
     * Here the result is wrapped in the generic Response, while getBalance below returns its class
     * directly. The declared shape must match the reply's JSON layout, or conversion fails and the
     * Observable emits an error.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<CashOrderLimitResponse>> getCashOrderLimits(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<CashOrderDatesResponse>> getCashOrderDates(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetBalanceResponse> getBalance(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<ReportIsAvailableDto>> checkReportIsAvailable(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<JuniorMoneyRequest>> getJuniorMoneyRequestDetails(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> setJuniorMoneyRequestStatus(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getLimitTransfer3P(@FieldMap Map<String, Object> data);

    /**
     * Retrofit passes the full generic type to the converter, so the payload is parsed as a list
     * of ReferenceSettingsDto rather than a single object.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<List<ReferenceSettingsDto>>> referenceSettings(@FieldMap Map<String, Object> data);
}
