/*
 * Gson maps each property to a JSON key with a different name, such as description to "text".
 */
package kz.landavo.starbanking.data.model.api

import com.google.gson.annotations.SerializedName

/**
 * All four fields default to null.
 */
class DisputSendDto(
    @SerializedName("title_code") val titleCode: String? = null,
    @SerializedName("title_text") val title: String? = null,
    @SerializedName("code") val descriptionCode: String? = null,
    @SerializedName("text") val description: String? = null
)
