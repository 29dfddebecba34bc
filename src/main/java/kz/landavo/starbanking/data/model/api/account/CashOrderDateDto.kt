/*
 * One date entry in a cash-order dates list.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * Only lim_date is renamed; the other keys match their property names.
 */
data class CashOrderDateDto(
    @SerializedName("lim_date")
    val limDate: String? = null,

    val value: String? = null,

    val description: String? = null,
)
