/*
 * Gson model of a JSON payload that groups a customer's products by kind, one list per key.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * Properties default to null, so an absent key stays null rather than an empty list; "current" and
 * "metal" both decode to AccountDto lists.
 */
data class AccountsInfo(
    @SerializedName("card")
    val cards: List<CardDto>? = null,

    @SerializedName("dep")
    val deposits: List<DepositDto>? = null,

    @SerializedName("loan")
    val credits: List<CreditDto>? = null,

    @SerializedName("current")
    val accounts: List<AccountDto>? = null,

    @SerializedName("broker")
    val brokers: List<BrokerDto>? = null,

    @SerializedName("safe")
    val safes: List<SafeDto>? = null,

    @SerializedName("cashback")
    val cashback: List<CashbackDto>? = null,

    @SerializedName("referalAgent")
    val referralAgent: Boolean? = null,

    @SerializedName("other_card")
    val tokens: List<OtherCardDto>? = null,

    @SerializedName("metal")
    val metall: List<AccountDto>? = null
)
