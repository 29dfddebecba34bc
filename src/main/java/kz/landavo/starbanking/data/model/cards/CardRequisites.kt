/*
 * Holds a card's identifier, number, expiry, holder and CVV type.
 */
package kz.landavo.starbanking.data.model.cards

class CardRequisites(
    val cardIdn: String,
    val pan: String,
    val exp: String,
    val holder: String,
    var CVVType: String
)
