/*
 * Pairs a currency code with its display name, both nullable Gson fields.
 */
package kz.landavo.starbanking.data.model.api.transfers.wu

import com.google.gson.annotations.SerializedName

data class Currency (

	@SerializedName("code") val code : String? = null,
	@SerializedName("name") val name : String? = null
)
