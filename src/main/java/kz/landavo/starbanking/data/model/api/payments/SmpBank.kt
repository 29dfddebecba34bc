/*
 * Gson maps the JSON keys name and bic onto one bank entry.
 */
package kz.landavo.starbanking.data.model.api.payments

import com.google.gson.annotations.SerializedName

data class SmpBank(

	@field:SerializedName("name")
	val name: String,
	@field: SerializedName("bic")
	val bic: String
)
