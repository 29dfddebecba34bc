/*
 * One question-answer entry in ConvInfoDto.questions; every field is nullable, so absent keys give
 * null.
 */
package kz.landavo.starbanking.data.model.api.rates

import com.google.gson.annotations.SerializedName

data class ConvQuestionDto(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("answer")
    val answer: String?
)
