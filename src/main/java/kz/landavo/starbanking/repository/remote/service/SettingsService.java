/*
 * Declares Retrofit calls for settings-related operations: notification recipients and channels,
 * default e-mail and e-mail login, passwords, blocking entry, divisions, account refreshes, push,
 * linked devices, access and status, language, account levels, countries and identifiers. Every
 * method posts a form-encoded body to the same relative path, resolved against the Retrofit base
 * URL. The interface itself adds nothing that tells one call from another, so every difference in
 * the request body has to come from the map the caller builds. Each method returns an Observable
 * that a call adapter produces from the HTTP call.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse;
import kz.landavo.starbanking.data.model.api.settings.AccountsLevelResponse;
import kz.landavo.starbanking.data.model.api.settings.ChangeNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDeviceListResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.data.model.api.settings.GetIdentifiersResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifiesResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.transfers.CountriesResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<ChangeNotifyRcptResponse> changeNotifyRcpt(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetNotifiesResponse> getNotifies(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetNotifyRcptResponse> getNotifyRcpt(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetNotifyServicesResponse> getNotifyServices(@FieldMap Map<String, Object> data);

    /**
     * Parameterised Response types give the converter a concrete type argument: String here, and
     * Integer for isEmailLogin and isNotifyPassword. The raw Response used from setEmailLogin
     * onward gives it none, so the generic part reaches those callers untyped.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> setDivisions(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<String>> getDefaultEmail(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<Integer>> isEmailLogin(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> setEmailLogin(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> setDefaultEmail(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> changePassword(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> changePasswordSpf(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> blockEnter(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> changeNotifyPassword(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response<Integer>> isNotifyPassword(@FieldMap Map<String, Object> data);

    /**
     * The read side, getDivisions, parses a dedicated class, while setDivisions above returns
     * Response<String>. A change to one side's type does not carry over to the other.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetDivisionsResponse> getDivisions(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> accountsRefresh(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> brokerAccountsRefresh(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> switchPush(@FieldMap Map<String, Object> data);

    /**
     * deleteDevice, blockDevice and unblockDevice return only the raw Response. getDevicesList
     * below is the only call here that yields typed device data.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> deleteDevice(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> blockDevice(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> unblockDevice(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> changeStatus(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> changeAccess(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetDeviceListResponse> getDevicesList(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> setLanguage(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<AccountsLevelResponse> accountsLevel(@FieldMap Map<String, Object> data);

    /**
     * CountriesResponse comes from the transfers model package, so a change to that class also
     * changes what this call expects.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CountriesResponse> getCountries(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetIdentifiersResponse> getIdentifiers(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> deleteIdentifier(@FieldMap Map<String, Object> data);

    /**
     * addIdentifier and deleteIdentifier return the raw Response. Only getIdentifiers above parses
     * identifier data into a dedicated class.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> addIdentifier(@FieldMap Map<String, Object> data);
}
