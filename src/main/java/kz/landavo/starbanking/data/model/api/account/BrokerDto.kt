/*
 * Gson model of one entry in the "broker" list of AccountsInfo.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, balance is kept as a String, and accessLevel reads the snake_case key
 * access_level.
 */
data class BrokerDto(
    @SerializedName("id")           val id: Long? = null,
    @SerializedName("account20")    val account20: String? = null,
    @SerializedName("currency")     val currency: String? = null,
    @SerializedName("module")       val module: String? = null,
    @SerializedName("note")         val note: String? = null,
    @SerializedName("iin")          val iin: String? = null,
    @SerializedName("access_level") val accessLevel: Int? = null,
    @SerializedName("name")         val name: String? = null,
    @SerializedName("balance")      val balance: String? = null
)
