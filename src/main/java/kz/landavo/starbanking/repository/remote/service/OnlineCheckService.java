/*
 * Sends one form-encoded POST to the shared relative path with the caller's map as fields, and
 * emits the body parsed into the raw Response type on subscription.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OnlineCheckService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> onlineCheck(
            @FieldMap Map<String, Object> requestMap
    );

}
