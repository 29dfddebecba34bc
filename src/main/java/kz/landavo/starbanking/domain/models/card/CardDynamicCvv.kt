/*
 * A card's dynamic CVV, together with the card idn and an endDate value.
 */
package kz.landavo.starbanking.domain.models.card

class CardDynamicCvv(
    val idn: String,
    val endDate: Long,
    val cvv: String
)
