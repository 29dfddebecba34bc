/*
 * Gson model of one help question and answer; JSON key "title" or "question" fills title.
 */
package kz.landavo.starbanking.data.model.api.card.instalments

import com.google.gson.annotations.SerializedName

data class HelpAnswerDto(
        val id: String? = null,
        @SerializedName(value = "title", alternate = ["question"])
        val title: String? = null,
        val answer: String? = null
)
