/*
 * Declares the Retrofit calls for transfers. They cover bank, currency, KNP and KBE lists, pending
 * incoming transfers with accept and reject, regular transfers, commission lookup, sending a
 * transfer, Western Union data and a two-step P2P request. Like the other service interfaces, each
 * method posts a form-encoded body built from the caller's map to one shared relative path.
 * Response shapes are mixed: some calls parse the generic Response wrapper with a type argument,
 * and others parse a bare model class for the whole body.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.payments.SmpBanksResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetBanksListResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetCurrenciesResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetRegularListResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetTransferCommissionResponse;
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransferResponse;
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransfersResponse;
import kz.landavo.starbanking.data.model.api.transfers.KbeResponse;
import kz.landavo.starbanking.data.model.api.transfers.KnpResponse;
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.data.model.api.transfers.wu.WUGetFreeDto;
import kz.landavo.starbanking.data.model.api.transfers.wu.WesternUnionCountryResponse;
import kz.landavo.starbanking.data.model.api.transfers.wu.WuFaqDto;
import kz.landavo.starbanking.data.model.api.transfers.wu.WuUserInfoDto;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TransfersService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetBanksListResponse> getBanks(@FieldMap Map<String, Object> data);

    /**
     * Items listed by this call are answered through acceptTransfer3p or rejectTransfer3p below.
     * Those calls take no parameter but the map, so whatever identifies the item must be put into
     * that map.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<IncomingTransfersResponse> get3pTransferWait(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> acceptTransfer3p(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> rejectTransfer3p(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetRegularListResponse> getRegularTransferList(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> deleteRegular(@FieldMap Map<String, Object> data);

    /**
     * exPayAccept and exPayReject, like the 3P accept and reject calls, return Response<String>.
     * The converter is asked only for a string in the generic part.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> exPayAccept(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> exPayReject(@FieldMap Map<String, Object> data);

    /**
     * transferRequest and getP2pTransactionRequest both parse TransferResultResponse, so a change
     * to that class affects the direct transfer and the P2P result together.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<TransferResultResponse> transferRequest(@FieldMap Map<String, Object> data);

    /**
     * UserService has a method with the same name that parses GetCommissionResponse instead. Which
     * shape is expected depends on the interface called, not on the method name.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetTransferCommissionResponse> getCommission(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<IncomingTransferResponse> getIncomeTransfers(@FieldMap Map<String, Object> data);

    /**
     * SmpBanksResponse comes from the payments model package, not from transfers like the other
     * list calls here.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<SmpBanksResponse> getAdsToSmpBanks(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<KnpResponse> getKnps(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<KbeResponse> getKbes(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetCurrenciesResponse> getCurrencies(@FieldMap Map<String, Object> data);

    /**
     * Countries and FAQ are parsed through the Response wrapper. User info and commission
     * calculation are parsed as bare DTOs, so for those two the whole body must match the DTO at
     * its top level.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<WesternUnionCountryResponse>> getWesternUnionCountries(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<WuFaqDto>> getWesternUnionFaq(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<WuUserInfoDto> getWesternUnionUserInfo(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<WUGetFreeDto> calculateWesternUnionCommission(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> editWesternUnion(@FieldMap Map<String, Object> data);

    /**
     * This call returns only Response<String>. The typed TransferResultResponse for a P2P request
     * is obtained from getP2pTransactionRequest below.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> startP2pTransactionRequest(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<TransferResultResponse> getP2pTransactionRequest(@FieldMap Map<String, Object> data);
}
