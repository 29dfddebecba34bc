/*
 * Holds the bank list that Gson reads from the JSON key names, under Response<String>.
 */
package kz.landavo.starbanking.data.model.api.payments

import com.google.gson.annotations.SerializedName

import kz.landavo.starbanking.repository.remote.Response

class SmpBanksResponse(
	@SerializedName("names")
		val banks: List<SmpBank>
): Response<String>()
