/*
 * Retrofit service that fetches feature toggles by posting action GET_APP_COMPONENT; the constant
 * is private, so callers rely on the parameter default rather than naming it.
 */
package kz.landavo.starbanking.data.api.services.feature_toggle

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeaturesService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getAppComponent(
        @Field("action") action: String = GET_APP_COMPONENT
    ): Resp<FeaturesDto>

    companion object {
        private const val GET_APP_COMPONENT = "GET_APP_COMPONENT"
    }
}
