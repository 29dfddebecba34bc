/*
 * Declares a Retrofit call that posts the action field, RATE_EO by default, to the shared
 * operation URL. The call returns the parsed rates wrapped in Resp.
 */
package kz.landavo.starbanking.data.api.services.rates

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RatesServices {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getRates(
        @Field("action") action: String = RATE_EO,
    ): Resp<RatesDto>

    companion object {
        const val RATE_EO = "RATE_EO"
    }
}
