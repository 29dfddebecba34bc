/*
 * Gson-mapped cashback category, where the image_url and readonly keys map to camelCase
 * properties.
 */
package kz.landavo.starbanking.data.model.api.cashback

import com.google.gson.annotations.SerializedName

/**
 * Absent JSON keys leave fields null, and percent is kept as text.
 */
data class CategoryDto(
    val id: Long? = null,
    val percent: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val title: String? = null,
    val selected: Boolean? = null,
    @SerializedName("readonly") val readOnly: Boolean? = null,
    val description: String? = null
)
