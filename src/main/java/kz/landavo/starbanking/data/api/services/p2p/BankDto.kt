/*
 * Bank details that Gson reads from JSON and that P2pCardDto holds in its bank field.
 */
package kz.landavo.starbanking.data.api.services.p2p

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null when its key is absent, and as a data class two banks are equal when
 * all four values match.
 */
data class BankDto(
    @Expose
    @SerializedName("code")
    val code: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("country")
    val country: String? = null,
    @Expose
    @SerializedName("countryNum")
    val countryNum: String? = null
)
