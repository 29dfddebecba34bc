/*
 * Carries the amounts, currencies, rates, fees, tax and session id returned for a transfer
 * calculation, mapped by Gson from snake_case keys. Most amounts pair with a currency_ key of the
 * same suffix, as fee does with currency_fee and amount_db with currency_db. The two rates have no
 * currency field.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

/**
 * promo is an Int and session_id a Long, while the other amounts are Double. Every field defaults
 * to null when absent. This is not a data class, so it has no generated equals or copy.
 */
class WUGetFreeDto(
    @SerializedName("amount_acc")
    val amountAcc: Double? = null,
    @SerializedName("amount_cr")
    val amountCr: Double? = null,
    @SerializedName("amount_db")
    val amountDb: Double? = null,
    @SerializedName("amount_total")
    val amountTotal: Double? = null,
    @SerializedName("currency_acc")
    val currencyAcc: String? = null,
    @SerializedName("currency_cr")
    val currencyCr: String? = null,
    @SerializedName("currency_db")
    val currencyDb: String? = null,
    @SerializedName("currency_fee")
    val currencyFee: String? = null,
    @SerializedName("currency_promo")
    val currencyPromo: String? = null,
    @SerializedName("currency_sender_fee")
    val currencySenderFee: String? = null,
    @SerializedName("currency_tax")
    val currencyTax: String? = null,
    @SerializedName("currency_total")
    val currencyTotal: String? = null,
    @SerializedName("fee")
    val fee: Double? = null,
    @SerializedName("promo")
    val promo: Int? = null,
    @SerializedName("rate")
    val rate: Double? = null,
    @SerializedName("rate_acc")
    val rateAcc: Double? = null,
    @SerializedName("sender_fee")
    val senderFee: Double? = null,
    @SerializedName("session_id")
    val sessionId: Long? = null,
    @SerializedName("tax")
    val tax: Double? = null
) : Response<Any>()
