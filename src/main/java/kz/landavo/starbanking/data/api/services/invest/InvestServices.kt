/*
 * Retrofit calls for the investment section. Every method is a form-encoded POST to the same path,
 * and the operation is chosen by the action field, whose default comes from the companion
 * constants, so callers normally pass only the remaining fields. Order and transfer calls forward
 * an arbitrary field map and get back a plain Resp, while list and history calls decode into
 * dedicated response classes.
 */
package kz.landavo.starbanking.data.api.services.invest

import kz.landavo.starbanking.data.api.Resp
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InvestServices {

    /**
     * @return BccInvestResponse
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getAccounts(@Field("action") action: String = BCC_INVEST_GET_PORTFOLIO): BccInvestResponse

    /**
     * Сделать запрос на получение данных из брокерского счета
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun refreshAccounts(@Field("action") action: String = BROKER_ACCOUNTS_REFRESH)

    /**
     * The items map is sent as extra form fields beside action, so its keys must be the field
     * names the server expects for a purchase; the same holds for the other FieldMap calls below.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun buyFond(
        @Field("action") action: String = BCC_INVEST_BUY_PIF,
        @FieldMap items: Map<String, String>
    ): Resp<Any>

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun transferIn(
        @Field("action") action: String = BCC_INVEST_IN_TRANSFER,
        @FieldMap items: Map<String, String>
    ): Resp<Any>

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun transferOut(
        @Field("action") action: String = BCC_INVEST_DS_TRANSFER,
        @FieldMap items: Map<String, String>
    ): Resp<Any>

    /**
     * The fund code goes out as pif_code and the dates as DATE_BEGIN and DATE_END, exactly as the
     * caller formats them; nothing here converts or validates them.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getFondsTransaction(
        @Field("action") action: String = BCC_INVEST_PIF_TRANSACTION,
        @Field(PIF_CODE) id: String,
        @Field(DATE_BEGIN) start: String,
        @Field(DATE_END) end: String
    ): FondsTransactionDto

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun sellPapers(
        @Field("action") action: String = BCC_INVEST_SELL_PAPER,
        @FieldMap items: Map<String, String>
    ): Resp<Any>

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun buyPapers(
        @Field("action") action: String = BCC_INVEST_ORDER_PAPER,
        @FieldMap items: Map<String, String>
    ): Resp<Any>

    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getAllPapers(
        @Field("action") action: String = BCC_INVEST_GET_PAPERS_LIST
    ): AllPapersResponse

    /**
     * When code is null, Retrofit leaves paper_code out of the form entirely, so the request
     * carries only the action and the date range.
     */
    @FormUrlEncoded
    @POST("!pkg_w_mb_main.operation")
    suspend fun getPapersTransaction(
        @Field("action") action: String = BCC_INVEST_PAPER_TRANSACTION,
        @Field(DATE_BEGIN) start: String,
        @Field(DATE_END) end: String,
        @Field(PAPER_CODE) code: String? = null
    ): PapersTransactionResponse

    companion object {
        const val BCC_INVEST_GET_PAPERS_LIST = "BCC_INVEST_GET_PAPERS_LIST"
        const val BCC_INVEST_GET_PORTFOLIO = "BCC_INVEST_GET_PORTFOLIO"
        const val BCC_INVEST_BUY_PIF = "BCC_INVEST_BUY_PIF"
        /**
         * Unlike its neighbours, this action value is PAYS, so transferIn goes through that action
         * rather than a BCC_INVEST-prefixed one.
         */
        const val BCC_INVEST_IN_TRANSFER = "PAYS"
        const val BCC_INVEST_DS_TRANSFER = "BCC_INVEST_DS_TRANSFER"
        const val BCC_INVEST_ORDER_PAPER = "BCC_INVEST_ORDER_PAPER"
        const val BCC_INVEST_PIF_TRANSACTION  = "BCC_INVEST_PIF_TRANSACTION"
        const val BCC_INVEST_SELL_PAPER  = "BCC_INVEST_SELL_PAPER"
        const val BROKER_ACCOUNTS_REFRESH  = "BROKER_ACCOUNTS_REFRESH"
        const val BCC_INVEST_PAPER_TRANSACTION  = "BCC_INVEST_PAPER_TRANSACTION"
        const val DATE_BEGIN  = "DATE_BEGIN"
        const val DATE_END  = "DATE_END"
        const val PIF_CODE  = "pif_code"
        const val PAPER_CODE  = "paper_code"
    }
}
