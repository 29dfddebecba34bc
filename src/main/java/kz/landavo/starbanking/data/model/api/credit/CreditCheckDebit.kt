/*
 * Holds a numeric status and a text description from a credit debit check.
 */
package kz.landavo.starbanking.data.model.api.credit

import com.google.gson.annotations.SerializedName

class CreditCheckDebit(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("description") val description: String? = null
)
