package kz.landavo.starbanking.data.model.api.rates

import com.google.gson.annotations.SerializedName

/**
 * Сущность одного (основного) элемента справочной информации с вопросами-ответами
 */
data class ConvInfoDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("questions")
    val questions: List<ConvQuestionDto>?
)
