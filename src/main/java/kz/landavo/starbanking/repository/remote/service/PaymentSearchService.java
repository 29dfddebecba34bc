/*
 * Posts a caller-built request body unchanged to a provider-search path, separate from the shared
 * operation path, and parses the reply into PaymentSearchResponse.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PaymentSearchService {

    @POST("payment/provider/_search")
    Observable<PaymentSearchResponse> searchPayments(@Body RequestBody objectBody);

}
