/*
 * Declares the Retrofit calls for templates: delete, create, fetch one, fetch the list and rename.
 * Each is a form-encoded POST to the same relative path, with every request field supplied through
 * the caller's map.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.templates.GetTemplateResponse;
import kz.landavo.starbanking.data.model.api.templates.GetTemplatesListResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TemplatesService {

    /**
     * The three changing calls return the raw Response. Only getTemplate and getTemplatesList
     * parse into dedicated template classes.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> deleteTemplate(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> createTemplate(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetTemplateResponse> getTemplate(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<GetTemplatesListResponse> getTemplatesList(@FieldMap Map<String, Object> data);

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> renameTemplate(@FieldMap Map<String, Object> data);
}
