/*
 * Wraps a single money request under the JSON key money_request, which may be null.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

data class JuniorMoneyRequest(
    @SerializedName("money_request") val moneyRequest: MoneyRequestDetailData?
)
