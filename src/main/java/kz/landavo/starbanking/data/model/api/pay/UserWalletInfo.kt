/*
 * Optional address details that Gson reads into five nullable strings; PayloadData holds this
 * under the JSON key address, but its toString leaves it out.
 */
package kz.landavo.starbanking.data.model.api.pay

import com.google.gson.annotations.SerializedName

class UserWalletInfo(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("countryCode")
    val countryCode: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,
)
