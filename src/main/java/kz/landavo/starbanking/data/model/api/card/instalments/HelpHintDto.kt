/*
 * Gson model of one help hint, with its image address read from the JSON key image_url.
 */
package kz.landavo.starbanking.data.model.api.card.instalments

import com.google.gson.annotations.SerializedName

data class HelpHintDto(
        val id: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        val title: String? = null
)
