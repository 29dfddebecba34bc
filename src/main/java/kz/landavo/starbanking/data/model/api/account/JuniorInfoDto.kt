/*
 * Holds a person's details parsed from JSON by Gson. Every field is nullable and defaults to null,
 * so a key missing from the payload leaves that field null.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * The birth_date key is mapped to birthDate, and the value is kept as an unparsed string.
 */
data class JuniorInfoDto(
    @SerializedName("lastname") val lastname: String? = null,
    @SerializedName("firstname") val firstname: String? = null,
    @SerializedName("middlename") val middlename: String? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("birth_date") val birthDate: String? = null,
    @SerializedName("phone") val phone: String? = null
)
