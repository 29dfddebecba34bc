/*
 * Describes one money request read from JSON. The amount is a Double, the identifiers and status
 * are Int, and booking_date stays an unparsed string.
 */
package kz.landavo.starbanking.data.model.api.account

import com.google.gson.annotations.SerializedName

/**
 * There are no defaults, so code that builds this class must pass all eight arguments, though any
 * of them may be null.
 */
data class MoneyRequestDetailData(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("booking_date") val bookingDate: String?,
    @SerializedName("currency") val currency: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("message") val message: String?,
    @SerializedName("sender_account_id") val senderAccountId: Int?,
    @SerializedName("sender_name") val senderName: String?,
    @SerializedName("status") val status: Int?
)
