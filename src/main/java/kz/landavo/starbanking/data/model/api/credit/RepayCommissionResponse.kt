/*
 * Carries the repayment commission as text, which is null if the key is absent.
 */
package kz.landavo.starbanking.data.model.api.credit

import com.google.gson.annotations.SerializedName

class RepayCommissionResponse(
    @SerializedName("commission") val commission: String? = null
)
