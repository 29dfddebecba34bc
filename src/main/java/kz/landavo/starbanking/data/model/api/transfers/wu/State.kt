/*
 * Describes a country's state: its code, its name and its city names, all nullable.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

data class State (

	@SerializedName("cities") val cities : List<String>? = null,
	@SerializedName("code") val code : String? = null,
	@SerializedName("name") val name : String? = null
)
