/*
 * Declares a Retrofit endpoint that posts a map of form-encoded fields to the shared operation URL
 * and returns a Resp with an untyped body.
 */
package kz.landavo.starbanking.data.api.services.products

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SpecialAccountsService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun openEpvAccount(
        @FieldMap body: Map<String, String>
    ): Resp<Any>

}
