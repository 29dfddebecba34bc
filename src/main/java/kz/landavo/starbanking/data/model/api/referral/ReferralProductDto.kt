/*
 * Describes one product with an id, a product code and a description, read through Gson.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All three fields are declared non-null and have no defaults.
 */
class ReferralProductDto(
    @field:Expose
    @field:SerializedName("id")
    val id: Long,
    @field:Expose
    @field:SerializedName("product_code")
    val productCode: String,
    @field:Expose
    @field:SerializedName("description")
    val description: String
)
