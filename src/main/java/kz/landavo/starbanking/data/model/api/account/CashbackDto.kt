/*
 * Describes a cashback account as Gson reads it from JSON, with the same fields as Cashback plus
 * transfer and monthly limits as Double.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the keys acc_status, limit_transfer and limit_month into the camelCase properties;
 * every other property uses its own name as the key.
 */
data class CashbackDto(
    val id: Long? = null,
    val type: String? = null,
    val account20: String? = null,
    @SerializedName("acc_status")
    val accountStatus: String? = null,
    val module: String? = null,
    val currency: String? = null,
    @SerializedName("limit_transfer")
    val limitTransfer: Double? = null,
    @SerializedName("limit_month")
    val limitMonth: Double? = null,
    val visible: Boolean? = null,
    val balance: String? = null,
    val blocked: String? = null
)
