/*
 * Declares the Retrofit lookups for divisions, branches and ATMs, each sending the caller's map as
 * form fields in a POST to the shared relative path. Several methods share a response class. The
 * three branch calls all parse into GetBranchResponse. getAtm, getAtmAll and getAtmRegion all
 * parse into GetAtmResponse. Their bodies must therefore fit the same structure whether the call
 * is the plain, all or region variant.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetAtmSpoResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;
import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GpsService {
    /**
     * A null map, key or value in the field map makes Retrofit throw before the request is sent.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetMainDivisionResponse> getMainDivision(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAtmResponse> getAtm(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetBranchResponse> getBranch(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetBranchResponse> getBranchAll(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAtmResponse> getAtmAll(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetBranchResponse> getBranchRegion(
            @FieldMap Map<String, Object> requestMap
    );

    /**
     * getAtmSpo is the only ATM lookup with its own response class, GetAtmSpoResponse.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAtmSpoResponse> getAtmSpo(
            @FieldMap Map<String, Object> requestMap
    );

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetAtmResponse> getAtmRegion(
            @FieldMap Map<String, Object> requestMap
    );
}
