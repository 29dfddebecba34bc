/*
 * Declares two form-encoded POSTs to the same endpoint, told apart only by the action field;
 * callers normally keep the default constant, and cardChangeAlias also sends ACCOUNT_ID.
 */
package kz.landavo.starbanking.data.api.services.visaAlias

import kz.landavo.starbanking.data.api.Resp

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VisaAliasService {

    companion object {
        const val DELETE_ALIAS = "DELETE_ALIAS"
        const val CARD_CHANGE_ALIAS = "CARD_CHANGE_ALIAS"
    }

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun deleteAlias(
        @Field("action") action: String = DELETE_ALIAS
    ): Resp<Any>

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun cardChangeAlias(
        @Field("action") action: String = CARD_CHANGE_ALIAS,
        @Field("ACCOUNT_ID") accountId: Long
    ): Resp<Any>
}
