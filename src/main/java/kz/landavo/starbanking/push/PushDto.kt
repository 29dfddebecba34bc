/*
 * Push record kept in the local history. Gson keys match the property names, and createdAt is
 * required.
 */
package kz.landavo.starbanking.push

import com.google.gson.annotations.SerializedName

class PushDto(
    @SerializedName("title") val title: String? = null,
    @SerializedName("messageBody") val messageBody: String? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("createdAt") val createdAt: Long
)
