/*
 * Maps card requisites and saves them through the shared DAO helper, returning the saved model or
 * null when there was no DTO.
 */
package kz.landavo.starbanking.data.mapping.cards

import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.card.CardRequisitesDto
import kz.landavo.starbanking.data.model.cards.CardRequisites

suspend fun SaveEntityHelper.saveCardRequisites(cardIdn: String, dto: CardRequisitesDto?): CardRequisites? {
    // A null DTO stops here, so nothing is mapped or written.
    if (dto == null) return null
    // apply saves the mapped model and then returns that same instance to the caller.
    return mapperHelper.cardsRequisitesMapper.map(cardIdn, dto).apply {
        daoHelper.cardRequisitesDao.save(this)
    }
}
