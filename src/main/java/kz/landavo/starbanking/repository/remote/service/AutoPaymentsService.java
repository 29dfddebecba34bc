/*
 * Declares the automatic-payment calls as a Retrofit interface. It has two list queries with their
 * own response classes and four change operations that return the raw Response. Every method posts
 * a form-encoded map to the shared relative path and returns an Observable that performs a new
 * request on each subscription.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.auto_payments.AutoPaymentServiceListResponse;
import kz.landavo.starbanking.data.model.api.auto_payments.AutoPaymentSubscribeListResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AutoPaymentsService {
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AutoPaymentServiceListResponse> autoPaymentServiceList(@FieldMap Map<String, Object> data);

    /**
     * Services and subscriptions are fetched by separate calls with separate response classes, so
     * a screen showing both needs two requests.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AutoPaymentSubscribeListResponse> autoPaymentSubscribeList(@FieldMap Map<String, Object> data);

    /**
     * The add, edit, account-change and change calls share one signature, so the map alone decides
     * which modification the request carries.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> autoPaymentAdd(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> autoPaymentEdit(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> autoPaymentChangeAccount(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> autoPaymentChange(@FieldMap Map<String, Object> data);
}
