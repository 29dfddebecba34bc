/*
 * Builds a card-type group from a ProductType. newInstance copies the type's description and
 * system, then maps each of its products into a CardTypeEntity through one mapper shared by all
 * calls, handing each product the type's system.
 */
package kz.landavo.starbanking.data.model.entity.products

import kz.landavo.starbanking.data.mapper.CardTypeMapper
import kz.landavo.starbanking.data.model.api.products_card.ProductType

data class CardTypesEntity(
    var name: String,
    var cards: ArrayList<CardTypeEntity>,
    var system: String
) {

    companion object {

        val mapper = CardTypeMapper()

        fun newInstance(type: ProductType): CardTypesEntity {

            return CardTypesEntity(
                type.description,
                cards = arrayListOf(),
                system = type.system
            ).apply {
                // A null products list leaves cards empty rather than failing.
                type.products?.forEach {
                    cards.add(
                        mapper.mapCardTypeDtoToEntity(
                            it,
                            type.system
                        )
                    )
                }
            }
        }
    }
}
