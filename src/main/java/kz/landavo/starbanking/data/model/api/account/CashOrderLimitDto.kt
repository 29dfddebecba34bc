/*
 * One limit entry: currency is read from lim_currency, while value and description keep their own
 * names as keys.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class CashOrderLimitDto(
    @SerializedName("lim_currency")
    val currency: String? = null,

    val value: String? = null,

    val description: String? = null,
)
