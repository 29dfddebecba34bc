/*
 * Maps one account object from a JSON reply: identifiers and token, bank and transfer details,
 * owner name parts, location fields and an amount with its currency.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName

/**
 * Every property has a null default, so Kotlin also emits a no-argument constructor and Gson
 * leaves absent keys null; the JSON key state fills stateCode, not stateName.
 */
data class AccountDto(
    @SerializedName("id") val id: Long?=null,
    @SerializedName("idn") val idn: String?=null,
    @SerializedName("token") val token: String?=null,
    @SerializedName("name") val name: String?=null,
    @SerializedName("value") val value: String?=null,
    @SerializedName("bank") val bank: String?=null,
    @SerializedName("transfer_direction") val transferDirection: String?=null,
    @SerializedName("paysys") val paysys: String?=null,
    @SerializedName("iin") val iin: String?=null,
    @SerializedName("lastname") val lastname: String?=null,
    @SerializedName("firstname") val firstname: String?=null,
    @SerializedName("middlename") val middlename: String?=null,
    @SerializedName("country") val country: String?=null,
    @SerializedName("spanish_name") val spanishName: Int?=null,
    @SerializedName("state") val stateCode: String?=null,
    @SerializedName("state_name") val stateName: String?=null,
    @SerializedName("city") val city: String?=null,
    @SerializedName("amount_cr") val amountCr: Double?=null,
    @SerializedName("currency_cr") val currencyCr: String?=null)
