/*
 * Splits a loan repayment into principal, interest, penalty, cmsAmount, delayed and total parts.
 */
package kz.landavo.starbanking.data.model.api.credit

import com.google.gson.annotations.SerializedName

/**
 * Every value is a mutable nullable Double that stays null when its JSON key is missing.
 */
data class LoanRepay(
    @SerializedName("principal") var principal: Double? = null,
    @SerializedName("interest") var interest: Double? = null,
    @SerializedName("penalty") var penalty: Double? = null,
    @SerializedName("cmsAmount") var cmsAmount: Double? = null,
    @SerializedName("delayed") var delayed: Double? = null,
    @SerializedName("totalAmount") var totalAmount: Double? = null
)
