/*
 * Retrofit interface for card endpoints: fetching requisites and the CVV by idn, and switching
 * dynamic CVV on or off.
 */
package kz.landavo.starbanking.data.api.services.card

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CardProcessorService {

    @GET("v1/main/card")
    suspend fun getCardRequisites(@Query("idn") idn: String): CardRequisitesDto

    @GET("v1/main/card/cvv")
    suspend fun getCardDynamicCvv(@Query("idn") idn: String): CardDynamicCvvDto

    /**
     * The state path segment is meant to take one of the companion constants, giving
     * ".../dynamic/on" or ".../dynamic/off".
     */
    @POST("v1/main/card/cvv/dynamic/{state}")
    suspend fun switchDynamicCvv(@Path("state") state: String, @Body body: DynamicCvvSwitchRequest): Resp<Any>

    companion object {
        const val DYNAMIC_CVV_STATE_ON = "on"
        const val DYNAMIC_CVV_STATE_OFF = "off"
    }
}
