/*
 * Wraps a success flag and a CheckReferralDto body into a Response with an Any payload.
 */
package kz.landavo.starbanking.data.model.api.referral

import kz.landavo.starbanking.repository.remote.Response

class CheckReferralResponse(
    val success: Boolean,
    val dto: CheckReferralDto
) : Response<Any>(success, dto)
