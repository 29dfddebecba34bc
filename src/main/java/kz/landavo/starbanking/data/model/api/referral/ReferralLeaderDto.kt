/*
 * Holds an optional entry for me, a nullable total, and a ranked list of leader items.
 */
package kz.landavo.starbanking.data.model.api.referral

import kz.landavo.starbanking.repository.remote.Response

/**
 * The leaders list becomes the Response payload, while me and total are read only from their own
 * fields.
 */
class ReferralLeaderDto(
    val me: Item?,
    val total: Double?,
    val leaders: List<Item>?,
    success: Boolean
) : Response<Any>(success, leaders) {

    /**
     * pos is an integer position, and amount is declared non-null.
     */
    class Item(val pos: Int,
               val name: String,
               val phone: String,
               val amount: Double)
}
