/*
 * Declares the card calls as a Retrofit interface. These cover blocking, issuing and reissuing
 * cards, several transfer kinds, tokens, notification settings, statements, limits and disputes.
 * Each method posts a form-encoded map to the same relative path, and Retrofit converts the reply
 * into the class the method declares. Some replies come back as their own class, some wrapped in
 * the generic Response, and two as undecoded ResponseBody. The interface holds no state; each
 * subscription to a returned Observable sends one request, and errors reach the subscriber through
 * the Observable.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.DisputCheckDto;
import kz.landavo.starbanking.data.model.api.DisputSendDto;
import kz.landavo.starbanking.data.model.api.DisputesDto;
import kz.landavo.starbanking.data.model.api.auth.RegCardResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockAmountResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockResponse;
import kz.landavo.starbanking.data.model.api.card.CardIssueResponse;
import kz.landavo.starbanking.data.model.api.card.CardToCardResponse;
import kz.landavo.starbanking.data.model.api.card.CardToCardThirdResponse;
import kz.landavo.starbanking.data.model.api.card.CardToDepThirdResponse;
import kz.landavo.starbanking.data.model.api.card.CardToSbpResponse;
import kz.landavo.starbanking.data.model.api.card.CreateTokenResponse;
import kz.landavo.starbanking.data.model.api.card.GetCardLimitResponse;
import kz.landavo.starbanking.data.model.api.card.GetThirdCommissionResponse;
import kz.landavo.starbanking.data.model.api.card.InterbankResponse;
import kz.landavo.starbanking.data.model.api.card.JuniorCheckResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.pay.PayloadData;
import kz.landavo.starbanking.data.model.api.settings.CheckNotice;
import kz.landavo.starbanking.repository.remote.Response;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CardService {
    /**
     * cardBlock and cardBlockAmount post the same kind of request but parse replies into different
     * classes, so the caller must pick the method matching the reply it expects.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardBlockResponse> cardBlock(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardBlockAmountResponse> cardBlockAmount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardIssueResponse> cardIssue(@FieldMap Map<String, Object> data);

    /**
     * Reissue returns the raw Response, while cardIssue has its own response class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> cardReIssue(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> cardToCardConv(@FieldMap Map<String, Object> data);

    /**
     * Each transfer variant has a dedicated response class, so adding a field to one reply's
     * parsing does not affect the others.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardToCardThirdResponse> cardToCardThird(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardToCardResponse> cardToCard(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<InterbankResponse> interbank(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardToDepThirdResponse> cardToDepThird(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> checkLoan(@FieldMap Map<String, Object> data);

    /**
     * The reply is parsed straight into CheckNotice, a class from the settings package, with no
     * Response wrapper.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CheckNotice> checkNotice(@FieldMap Map<String, Object> data);

    /**
     * Pairs with deleteToken and renameToken below, which return only the raw Response.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreateTokenResponse> createToken(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> deleteToken(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> emailNotice(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CardToSbpResponse> cardToSbp(@FieldMap Map<String, Object> data);

    /**
     * Shares StatementsResponse with AccountService.getAccountStatement.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<StatementsResponse> getCardStatement(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetCardLimitResponse> getCardLimit(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getExchangeRate(@FieldMap Map<String, Object> data);

    /**
     * The reply is parsed into PayloadData from the payment package, with no Response wrapper.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<PayloadData> getPayloadData(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<JuniorCheckResponse> juniorCheck(@FieldMap Map<String, Object> data);

    /**
     * The commission lookup has its own reply class, separate from the cardToCardThird transfer.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetThirdCommissionResponse> getThirdCommission(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> cardSms(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> cardSendStatement(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> setDirectCreditAccount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ResponseBody> getPrintableStatement(@FieldMap Map<String, Object> data);

    /**
     * The only method here whose map takes String values. Retrofit still calls toString on each,
     * and null keys or values still throw, so callers must convert numbers or other objects before
     * building the map.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<RegCardResponse> regCard(@FieldMap Map<String, String> data);

    /**
     * monthStatement, cardSms and emailNotice return the raw Response. isMonthState, isSms and
     * isEmail read a string payload that the caller must interpret.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> monthStatement(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> renameToken(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<TransactListResponse> transactList(@FieldMap Map<String, Object> data);

    /**
     * The answer arrives as a string payload, not a boolean; any conversion happens in the caller.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> isSms(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> isEmail(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> isMonthState(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> usageLimit(@FieldMap Map<String, Object> data);

    /**
     * The three dispute calls each wrap a dedicated DTO in Response, so a mismatch between reply
     * layout and DTO surfaces as an error from the Observable.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<DisputesDto>> getDisputType(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<DisputCheckDto>> checkDisput(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<DisputSendDto>> sendDisput(@FieldMap Map<String, Object> data);
}
