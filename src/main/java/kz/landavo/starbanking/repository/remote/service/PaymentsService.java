/*
 * Declares the Retrofit calls for payments: service lookup, payment requests, commission, status,
 * tax payer, ticket and Shym tariff queries, receipts, and pending and repeated payments. Every
 * method form-encodes the caller's map as POST fields to the same relative path, so the map's
 * entries alone tell the operations apart. Bodies come back in three forms: parsed into a
 * dedicated class, wrapped as a typed payload in Response, or as the raw Response. Each request is
 * sent when its Observable is subscribed.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentResponse;
import kz.landavo.starbanking.data.model.api.payments.GetCommissionResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTicketTypeResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.data.model.api.payments.KnoResponse;
import kz.landavo.starbanking.data.model.api.payments.PaymentResponse;
import kz.landavo.starbanking.data.model.api.payments.PaymentsResponse;
import kz.landavo.starbanking.data.model.api.payments.ShymGetPersonTypeResponse;
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffAllResponse;
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.GetPayServiceResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PaymentsService {

    /**
     * The phone lookup parses into a single PayServiceDetail rather than the GetPayServiceResponse
     * list used by getPayService. A null map, key or value in the field map makes Retrofit throw
     * before sending.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<PayServiceDetail> getServiceByPhone(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<KnoResponse> getKnoList(@FieldMap Map<String, Object> requestMap);

    /**
     * getPayService and getRecommendService share GetPayServiceResponse, so both bodies must fit
     * that one structure.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetPayServiceResponse> getPayService(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<PaymentsResponse> payments(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetCommissionResponse> getCommission(@FieldMap Map<String, Object> requestMap);

    /**
     * getTransactionStatus and paymentRequest each parse into their own dedicated class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetTransactionStatusResponse> getTransactionStatus(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<PaymentResponse> paymentRequest(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetTaxPayerResponse> getTaxPayer(@FieldMap Map<String, Object> requestMap);

    /**
     * The ticket-type result is a typed payload wrapped in Response, which the caller has to
     * unwrap.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<GetTicketTypeResponse>> getTicketType(@FieldMap Map<String, Object> requestMap);

    /**
     * Uses the raw Response, so the installment status call carries no typed payload.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> setInstallmentStatus(@FieldMap Map<String, Object> requestMap);

    /**
     * The three Shym calls each wrap their own payload class in Response: all tariffs, person
     * types and a single tariff.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<ShymGetTariffAllResponse>> shymGetTariffAll(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<ShymGetPersonTypeResponse>> shymGetPersonType(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<ShymGetTariffResponse>> shymGetTariff(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetPayServiceResponse> getRecommendService(@FieldMap Map<String, Object> requestMap);

    /**
     * The email and digital receipt calls return the raw Response, with no typed payload.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> sendReceiptToEmail(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> setDigitalReceipt(@FieldMap Map<String, Object> requestMap);

    /**
     * Pending payments are parsed into PendingPaymentResponse from the cardcard package.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<PendingPaymentResponse> getPendingPayments(@FieldMap Map<String, Object> requestMap);

    /**
     * redoPayments returns the raw Response, so any result must be read from Response itself.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> redoPayments(@FieldMap Map<String, Object> requestMap);
}
