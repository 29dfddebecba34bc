/*
 * Holds one country as Gson reads it from the country list, with its currencies and states.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

/**
 * All four fields default to null, so a JSON key that is absent stays null.
 */
data class Country (

	@SerializedName("code") val code : String? = null,
	@SerializedName("currencies") val currencies : List<Currency>? = null,
	@SerializedName("name") val name : String? = null,
	@SerializedName("states") val states : List<State>? = null
)
