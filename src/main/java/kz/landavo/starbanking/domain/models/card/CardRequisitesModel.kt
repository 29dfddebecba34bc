/*
 * Read-only view over CardRequisites. Each property reads the wrapped object on every access.
 * cvvType maps the raw code through CVVType.fromCode, so "D" gives DYNAMIC.
 */
package kz.landavo.starbanking.domain.models.card

import kz.landavo.starbanking.data.model.cards.CardRequisites

class CardRequisitesModel(
    private val cardRequisites: CardRequisites
) {
    val idn: String
        get() = cardRequisites.cardIdn
    val pan: String
        get() = cardRequisites.pan
    val exp: String
        get() = cardRequisites.exp
    val holder: String
        get() = cardRequisites.holder
    val cvvType: CVVType
        get() = CVVType.fromCode(cardRequisites.CVVType)
}
