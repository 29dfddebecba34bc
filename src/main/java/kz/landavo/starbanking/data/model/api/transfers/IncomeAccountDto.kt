/*
 * Describes a receiving account with id, kbe, name, value and iin plus a nested CountryDto, and
 * every field is nullable and defaults to null.
 */
package kz.landavo.starbanking.data.model.api.transfers

import com.google.gson.annotations.SerializedName

data class IncomeAccountDto(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("kbe") val kbe: String? = null,
        @SerializedName("country") val country:  CountryDto? = null,
        @SerializedName("name") val name:  String? = null,
        @SerializedName("value") val value:  String? = null,
        @SerializedName("iin") val iin:  String? = null)
