/*
 * Pairs a nullable amount with a success flag, and the base Response receives an empty string as
 * its payload.
 */
package kz.landavo.starbanking.data.model.api.referral

import kz.landavo.starbanking.repository.remote.Response

class ReferralBonusAmountDto(
    val amount: Double?,
    success: Boolean
) : Response<Any>(success, "")
