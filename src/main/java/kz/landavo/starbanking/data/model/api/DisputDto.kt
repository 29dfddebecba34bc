/*
 * Gson binds the JSON keys id, code, name and prn; any absent key stays null.
 */
package kz.landavo.starbanking.data.model.api

import com.google.gson.annotations.SerializedName

class DisputDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("prn") val prn: Int? = null
)
