/*
 * Carries the CVV type used when showing a card's requisites.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import kz.landavo.starbanking.domain.models.card.CVVType

data class CardRequisitesDvo(
    val cvvType: CVVType
)
