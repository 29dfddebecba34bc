package kz.landavo.starbanking.data.api.services.faq

/**
 * One question of the FAQ list; Gson leaves a missing key null.
 */
class FaqDto(
    val id: Int? = null,
    val title: String? = null,
    val answer: String? = null
)
