/*
 * Response payload for the FAQ call: the list of FaqDto questions.
 */
package kz.landavo.starbanking.data.api.services.faq

class QuestionsDto (
    val questions: List<FaqDto>
)
