/*
 * Holds an id, name, date and amount as strings read from JSON keys prefixed with act_, and is
 * itself a Response.
 */
package kz.landavo.starbanking.data.model.api.referral

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

class ReferralActDto(
    success: Boolean,
    @field:Expose
    @field:SerializedName("act_id")
    val id: String? = null,
    @field:Expose
    @field:SerializedName("act_name")
    val name: String? = null,
    @field:Expose
    @field:SerializedName("act_date")
    val date: String? = null,
    @field:Expose
    @field:SerializedName("act_amount")
    val amount: String? = null
) : Response<Any>(success, null)
