/*
 * Declares the Retrofit calls for safe-related operations, fees, penalty payment and prolongation.
 * Each one form-encodes the caller's map as POST fields to the shared relative path.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.safe.GetProlongationFeeResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SafeService {
    /**
     * Parses into GetOrderListResponse, the same class InfoService.getRequestList uses, so both
     * bodies must fit one structure.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetOrderListResponse> getSafeOperations(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetProlongationFeeResponse> getSafeProlongationFee(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * payPenalty and safeProlongation return the raw Response, carrying no typed payload.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> payPenalty(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> safeProlongation(
            @FieldMap Map<String, Object> requestMap
    );
}
