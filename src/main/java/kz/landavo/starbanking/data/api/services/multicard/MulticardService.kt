/*
 * Retrofit interface for linking accounts to a multicard. Every call POSTs form fields to the same
 * endpoint, and the action field picks the operation. getCorrBankAcc and getAccLinkUnlink return
 * typed lists, while cardLinkAcc returns a plain Resp<String>.
 */
package kz.landavo.starbanking.data.api.services.multicard

import kz.landavo.starbanking.data.api.Resp

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MulticardService {

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getCorrBankAcc(
        @Field("action") action: String = GET_CORR_BANK_ACC,
        @Field("VAL_CODE") valCode: String
    ): GetCorrBankAccResponse

    /**
     * The default action is the companion constant, so callers normally pass only the card and the
     * operation type.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getAccLinkUnlink(
        @Field("action") action: String = GET_ACC_LINK_UNLINK,
        @Field("CARD_IDN") cardIdn: String,
        @Field("OPER_TYPE") operType: String
    ): GetAccLinkListResponse

    /**
     * Sends the same CARD_IDN and OPER_TYPE fields as getAccLinkUnlink, plus ACC_CODE and
     * VAL_CODE.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun cardLinkAcc(
        @Field("action") action: String = CARD_LINK_ACC,
        @Field("CARD_IDN") cardIdn: String,
        @Field("OPER_TYPE") operType: String,
        @Field("ACC_CODE") accCode: String,
        @Field("VAL_CODE") valCode: String
    ): Resp<String>

    companion object {
        const val GET_CORR_BANK_ACC = "GET_CORR_BANK_ACC"
        const val GET_ACC_LINK_UNLINK = "GET_ACC_LINK_UNLINK"
        const val CARD_LINK_ACC = "CARD_LINK_ACC"

        // These four constants match the form field keys used in the methods above.
        const val VAL_CODE = "VAL_CODE"
        const val CARD_IDN = "CARD_IDN"
        const val OPER_TYPE = "OPER_TYPE"
        const val ACC_CODE = "ACC_CODE"
        const val LINK = "LINK"
        const val UNLINK = "UNLINK"
    }
}
