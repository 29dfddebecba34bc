package kz.landavo.starbanking.data.model.api.rates

import com.google.gson.annotations.SerializedName

/**
 * Сущность преференциального курса (заявка от клиента банка на пересчет по курсу, отличному от предлагаемых банком)
 */
data class IncomePrefRateDto(
    @SerializedName("notify_id")
    val id: Long? = null,
    @SerializedName("trans_id")
    val transId: Long? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("rejectfl")
    val rejectFl: String? = null,
    @SerializedName("subject")
    val subject: String? = null,
    @SerializedName("note")
    val note: String? = null,
    @SerializedName("trade_name")
    val tradeName: String? = null,
    @SerializedName("trade_type")
    val tradeType: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("rate")
    val rate: Double? = null,
    @SerializedName("currency_sell")
    val currencySell: String? = null,
    @SerializedName("currency_buy")
    val currencyBuy: String? = null,
    @SerializedName("time")
    val time: String? = null
)
