/*
 * Maps one investment response body through Gson, adding to the Resp fields three optional lists
 * whose entries are nested data classes. PaperDto rows carry ticker, price and income figures,
 * DivvyDto rows carry amounts and a request number, and FundDto rows carry per-currency balances.
 * Every property is nullable with a null default, so a key absent from the JSON stays null rather
 * than failing the parse. @Expose only changes anything if the Gson instance is set to exclude
 * fields without it.
 */
package kz.landavo.starbanking.data.api.services.invest

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.data.api.Resp

/**
 * success and timeout are plain constructor parameters handed straight to Resp, not properties of
 * this class. Any list can be null when its key is missing, so callers must null-check before
 * iterating.
 */
class BccInvestResponse(
    success: Boolean? = null,
    timeout: String? = null,
    @SerializedName("paper_list") @Expose val paper: List<PaperDto>? = null,
    @SerializedName("divvy_list") @Expose val divvy: List<DivvyDto>? = null,
    @SerializedName("fund_list") @Expose val fund: List<FundDto>? = null,
) : Resp<Any>(success, timeout) {

    /**
     * Flags such as nominee, isGlass, blocked and available arrive as Int, not Boolean. Because
     * nin is typed Any, Gson fills it with whatever JSON type arrives, for example a Double for a
     * number. The JSON key, not the property name, decides mapping, as with currencyAuotes reading
     * "currency_quotes".
     */
    data class PaperDto(
        @SerializedName("tiker") @Expose val tiker: String? = null,
        @SerializedName("name") @Expose val name: String? = null,
        @SerializedName("counter_agent") @Expose val counterAgent: String? = null,
        @SerializedName("count") @Expose val count: Int? = null,
        @SerializedName("price") @Expose val price: Double? = null,
        @SerializedName("code") @Expose val code: String? = null,
        @SerializedName("code_cb") @Expose val codeCb: Int? = null,
        @SerializedName("nominee") @Expose val nominee: Int? = null,
        @SerializedName("nin") @Expose val nin: Any? = null,
        @SerializedName("kind") @Expose val kind: String? = null,
        @SerializedName("burse") @Expose val burse: String? = null,
        @SerializedName("issuer") @Expose val issuer: String? = null,
        @SerializedName("cost_balance") @Expose val costBalance: Double? = null,
        @SerializedName("currency_cost") @Expose val currencyCost: String? = null,
        @SerializedName("currency_quotes") @Expose val currencyAuotes: String? = null,
        @SerializedName("nominee_currency") @Expose val nomineeCurrency: String? = null,
        @SerializedName("current_price") @Expose val currentPrice: Double? = null,
        @SerializedName("price_mobile") @Expose val priceMobile: Double? = null,
        @SerializedName("purchase_cost") @Expose val purchaseCost: Double? = null,
        @SerializedName("absolute_income") @Expose val absoluteIncome: Double? = null,
        @SerializedName("relative_income") @Expose val relativeIncome: Double? = null,
        @SerializedName("cb_price") @Expose val cbPrice: Double? = null,
        @SerializedName("currency") @Expose val currency: Double? = null,
        @SerializedName("is_glass") @Expose val isGlass: Int? = null,
        @SerializedName("term_id") @Expose val termId: Int? = null,
        @SerializedName("blocked") @Expose val blocked: Int? = null,
        @SerializedName("available") @Expose val available: Int? = null,
        @SerializedName("mobile_current") @Expose val mobileCurrent: Double? = null
    )

    /**
     * count is Double here, so fractional quantities parse, unlike the Int count in PaperDto.
     */
    data class DivvyDto(
        @SerializedName("name") @Expose val name: String? = null,
        @SerializedName("count") @Expose val count: Double? = null,
        @SerializedName("avg_amount") @Expose val avgAmount: Double? = null,
        @SerializedName("buy_amount") @Expose val buyAmount: Double? = null,
        @SerializedName("cur_amount") @Expose val curAmount: Double? = null,
        @SerializedName("buy_inc_amount") @Expose val buyIncAmount: Double? = null,
        @SerializedName("inc_year_amount") @Expose val incYearAmount: Double? = null,
        @SerializedName("inc_buy_procent") @Expose val incBuyProcent: Double? = null,
        @SerializedName("cur_amount_one") @Expose val curAmountOne: Double? = null,
        @SerializedName("request_num") @Expose val requestNum: String? = null,
        @SerializedName("currency") @Expose val currency: String? = null,
    )

    /**
     * blocked and blocked1 are read from separate keys, and nothing here derives total from the
     * other amounts.
     */
    data class FundDto(
        @SerializedName("currency") @Expose val currency: String? = null,
        @SerializedName("available") @Expose val available: Double? = null,
        @SerializedName("balance") @Expose val balance: Double? = null,
        @SerializedName("blocked1") @Expose val blocked1: Double? = null,
        @SerializedName("total") @Expose val total: Double? = null,
        @SerializedName("blocked") @Expose val blocked: Double? = null,
    )
}
