/*
 * Holds a nullable country code and name, and as a data class compares both fields for equality.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.SerializedName

data class CountryDto(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null)
