/*
 * Converts a card requisites DTO into the stored CardRequisites model, replacing each missing text
 * field with an empty string.
 */
package kz.landavo.starbanking.data.mapping.cards

import javax.inject.Inject

import kz.landavo.starbanking.data.api.services.card.CardRequisitesDto
import kz.landavo.starbanking.data.model.cards.CardRequisites

class CardsRequisitesMapper @Inject constructor() {

    /**
     * The card id comes from the caller, not the DTO; arguments are positional, so their order
     * must match the CardRequisites constructor.
     */
    fun map(cardIdn: String, dto: CardRequisitesDto): CardRequisites =
        CardRequisites(
            cardIdn,
            dto.pan ?: "",
            dto.exp ?: "",
            dto.holder ?: "",
            dto.CVVType ?: ""
        )
}
