/*
 * Declares two cashback calls as a Retrofit interface: one reads categories and one saves a
 * selection. Both post a form-encoded map to the shared relative path.
 */
package kz.landavo.starbanking.repository.remote.service;

import io.reactivex.Observable;

import java.util.Map;

import kz.landavo.starbanking.data.model.api.cashback.CategoryResponse;
import kz.landavo.starbanking.repository.remote.Response;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CashbackService {
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<CategoryResponse> getCategories(@FieldMap Map<String, Object> data);

    /**
     * Returns the raw Response, so only the fields Response itself declares are available after
     * saving.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    Observable<Response> saveSelectedCategories(@FieldMap Map<String, Object> data);
}
