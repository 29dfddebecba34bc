/*
 * Gson model of a card design with a main image and a list of image variants; every field is
 * nullable, so a missing key leaves null.
 */
package kz.landavo.starbanking.data.model.api.cardcard

import com.google.gson.annotations.SerializedName

data class CardCardDesignResponse constructor(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("id")
        val id: Int? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("images")
        val images: List<Image>? = null
) {
    /**
     * One entry of images, read from the same description, id and image keys as the outer design.
     */
    data class Image constructor(
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("id")
            val id: Int? = null,
            @SerializedName("image")
            val image: String? = null
    )
}
