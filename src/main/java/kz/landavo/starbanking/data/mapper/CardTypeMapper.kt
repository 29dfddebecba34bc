/*
 * Turns an API Product into a CardTypeEntity, using empty strings, false or an empty list where
 * fields are missing. The service, add and cashback lists each become a description-to-url map,
 * and the caller's card system is set on the entity after it is built.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.products_card.Product
import kz.landavo.starbanking.data.model.api.products_card.ProductDescription
import kz.landavo.starbanking.data.model.entity.products.CardTypeEntity

class CardTypeMapper {

    fun mapCardTypeDtoToEntity(product: Product, @CardTypeEntity.SYSTEM system: String): CardTypeEntity {

        with(product) {
            // validity, issueFee, pin, firstYearFee, isUniqueDesign and textColor are passed
            // through as they are, with no default.
            val cardType = CardTypeEntity(
                productCode ?: "",
                description ?: "",
                currency ?: "",
                validity,
                issueFee,
                pin,
                firstYearFee,
                cobrand ?: "",
                yearFee ?: "",
                colorFrom ?: "",
                colorTo ?: "",
                getmCardGroup() ?: "",
                isUniqueDesign,
                isVirtual ?: false,
                social ?: false,
                junior ?: false,
                hasInstallment ?: false,
                cardDesign ?: "",
                textColor,
                currencies ?: arrayListOf(),
                parseDescription(service),
                parseDescription(add),
                parseDescription(cashback)
            )

            cardType.system = system
            return cardType
        }
    }

    private fun parseDescription(descriptions: ArrayList<ProductDescription>?): HashMap<String, String> {
        val description = hashMapOf<String, String>()

        if (descriptions != null && descriptions.isNotEmpty()) {
            descriptions.forEach {
                // A repeated description keeps the last url, so [(A,u1),(A,u2)] gives {A=u2}; a
                // null or empty list gives an empty map.
                description[it.description] = it.url
            }
        }

        return description
    }

}
