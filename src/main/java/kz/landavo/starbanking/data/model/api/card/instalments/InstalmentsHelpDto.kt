/*
 * Groups help hints and questions; either list is null when its key is missing.
 */
package kz.landavo.starbanking.data.model.api.card.instalments

data class InstalmentsHelpDto(
        val hints: List<HelpHintDto>? = null,
        val questions: List<HelpAnswerDto>? = null
)
