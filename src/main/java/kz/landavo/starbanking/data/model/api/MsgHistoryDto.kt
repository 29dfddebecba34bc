/*
 * Gson matches each entry's keys by property name, except sent, which it reads from "sended".
 */
package kz.landavo.starbanking.data.model.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Equality compares all seven fields.
 */
data class MsgHistoryDto(
    val address: String? = null,
    val message: String? = null,
    val created: String? = null,
    @SerializedName("sended") @Expose val sent: String? = null,
    val provider: String? = null,
    val channel: String? = null,
    val status: Int? = null
)
