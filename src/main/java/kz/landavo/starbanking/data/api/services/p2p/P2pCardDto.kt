/*
 * A card entry read from JSON by Gson, with its bank parsed into a nested BankDto.
 */
package kz.landavo.starbanking.data.api.services.p2p

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class P2pCardDto(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("idn")
    val idn: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("mask")
    val mask: String? = null,
    @Expose
    @SerializedName("paysys")
    val paysys: String? = null,
    @Expose
    @SerializedName("isDomestic")
    val isDomestic: Boolean? = null,
    @Expose
    @SerializedName("bank")
    val bank: BankDto? = null
)
