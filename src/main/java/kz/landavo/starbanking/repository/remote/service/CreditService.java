/*
 * Declares the Retrofit calls behind the credit features: information, repayment, schedule,
 * statement, report, commission and debt-check requests. Every method form-encodes the caller's
 * map as the fields of a POST to the same relative path. Because the path is identical for all of
 * them, the server can only tell the operations apart by the entries the caller puts in the map.
 * Each call returns an RxJava Observable, so a call adapter for it must be registered on the
 * Retrofit instance, and the request goes out only when the Observable is subscribed.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.credit.CreditCheckDebit;
import kz.landavo.starbanking.data.model.api.credit.CreditInformationResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditIsFreeReport;
import kz.landavo.starbanking.data.model.api.credit.CreditRepayCardResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditRepayDepositResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditReportResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditScheduleResponse;
import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse;
import kz.landavo.starbanking.data.model.api.credit.RepayCommissionResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CreditService {

    /**
     * Retrofit turns each map entry into one form field, converting each value to a string. A null
     * map, a null key or a null value makes Retrofit throw instead of sending the request. The
     * whole body is parsed straight into CreditInformationResponse.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreditInformationResponse> creditInformation(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreditRepayCardResponse> creditRepayCard(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreditRepayDepositResponse> creditRepayDeposit(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreditScheduleResponse> creditSchedule(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * Uses the raw Response type, so the converter is given no payload type and callers can read
     * only what Response itself exposes.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> creditSendStatement(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The two fco calls parse into different classes, a report in one case and CreditIsFreeReport
     * in the other, even though they post to the same path.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreditReportResponse> fcoGetReport(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CreditIsFreeReport> fcoIsFreeReport(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> getRepayAmount(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * getLoanRepay gets a typed LoanRepayResponse, while sendLoanRepay below returns only the raw
     * Response.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<LoanRepayResponse> getLoanRepay(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> sendLoanRepay(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * The payload inside Response is declared as a plain String, so no structured result is parsed
     * for an early repayment.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> makeEarlyRepayment(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * Unlike the calls above that parse the body directly into their own class, this call and
     * checkLoanDebt wrap a typed payload inside the generic Response. Callers must unwrap that
     * payload from Response.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<RepayCommissionResponse>> repayCommission(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<CreditCheckDebit>> checkLoanDebt(
            @FieldMap Map<String, Object> requestMap
    );
}
