/*
 * Retrofit interface for credit limit operations; both calls POST form-encoded data to one
 * endpoint, and the action field picks which server operation runs.
 */
package kz.landavo.starbanking.data.api.services.limit

import kz.landavo.starbanking.data.api.Resp

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface IncreaseCreditLimit {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun allowRequest(
        @Field("action") action: String = ALLOW_REQUEST
    ): Resp<String>

    /**
     * Retrofit sends the Double amount in text form as a form field, so 5000.0 goes out as
     * "5000.0".
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun change(
        @Field("action") action: String = CHANGE_CARD_LIMIT,
        @Field("amount") amount: Double,
        @Field("contract") contract: String
    ): Resp<String>

    companion object {
        const val ALLOW_REQUEST = "ALLOW_REQUEST"
        const val CHANGE_CARD_LIMIT = "CHANGE_CARD_LIMIT"
    }
}
