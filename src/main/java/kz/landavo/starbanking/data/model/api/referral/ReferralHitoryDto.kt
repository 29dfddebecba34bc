/*
 * Describes a history list whose items carry product, dates, amount and a string status that is
 * matched against the constants below.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

/**
 * The history list is passed to Response as its payload, and a missing list stays null.
 */
class ReferralHitoryDto(
    val history: List<Item>? = null,
    success: Boolean
) : Response<Any>(success, history) {

    /**
     * Statuses are digit strings rather than integers, so they must be compared as strings with
     * Item.status.
     */
    companion object {
        const val STATUS_IN_PROGRESS = "0"
        const val STATUS_REJECTED = "1"
        const val STATUS_PENDING = "2"
        const val STATUS_DONE = "3"
    }

    /**
     * Only the snake_case keys need explicit names, and amount is the only field declared
     * nullable.
     */
    class Item(
        val id: Long,
        val name: String,
        val phone: String,
        val product: String,
        @SerializedName("product_code")
        val productCode: String,
        @SerializedName("create_date")
        val createDate: String,
        @SerializedName("update_date")
        val updateDate: String,
        val status: String,
        val amount: Double?
    )
}
