/*
 * Wraps a list of ReferralProductDto read from the key referalProducts, spelled that way in the
 * JSON.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

/**
 * The base Response gets a null payload, so the list is reachable only through referalProducts.
 */
class ReferralProductDtoResponse(
    success: Boolean,
    @field:Expose
    @field:SerializedName("referalProducts")
    val referalProducts: List<ReferralProductDto>? = null
) : Response<Any>(success, null)
