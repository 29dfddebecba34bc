/*
 * Turns the help response into display objects. The whole response maps to lists of hints and
 * answers, and each DTO maps field by field. Missing lists become empty lists and missing strings
 * become empty strings, so these fields reach the view model without nulls.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.help

import kz.landavo.starbanking.data.model.api.card.instalments.HelpAnswerDto
import kz.landavo.starbanking.data.model.api.card.instalments.HelpHintDto
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.images.InstalmentsHelpHintImageLoader

class InstalmentsMapper(
        val imageLoader: InstalmentsHelpHintImageLoader = Any().injector.instalmentsHelpHintImageLoader
) {

    fun mapInstalmentsHelpDto(dto: InstalmentsHelpDto) = InstalmentsHelpDvo(
            hints = dto.hints?.map(::mapHintDto) ?: emptyList(),
            answers = dto.questions?.map(::mapAnswerDto) ?: emptyList()
    )

    fun mapHintDto(dto: HelpHintDto): InstalmentHelpHintDvo = InstalmentHelpHintDvo(
            id = dto.id.orEmpty(),
            title = dto.title.orEmpty(),
            icon = imageLoader.image(dto.imageUrl)
    )

    fun mapAnswerDto(dtoHelp: HelpAnswerDto) = AnswerDvo(
            id = dtoHelp.id.orEmpty(),
            title = dtoHelp.title.orEmpty(),
            answer = dtoHelp.answer.orEmpty()
    )
}
