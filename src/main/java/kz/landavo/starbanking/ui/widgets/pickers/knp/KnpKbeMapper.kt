/*
 * Converts transfer API DTOs into the objects shown by the KNP and KBE pickers. Each nullable DTO
 * field becomes an empty string, so the resulting objects never hold null text, and two missing
 * codes compare as equal.
 */
package kz.landavo.starbanking.ui.widgets.pickers.knp

import kz.landavo.starbanking.data.model.api.transfers.KbeItemDto
import kz.landavo.starbanking.data.model.api.transfers.KnpItemDto
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbeDvo

class KnpKbeMapper {

    fun mapToKnpItemDvos(knpItemDvos: List<KnpItemDto>): List<KnpItemDvo> =
            knpItemDvos.map { mapToKnpItemDvo(it) }

    fun mapToKnpItemDvo(knpItemDto: KnpItemDto): KnpItemDvo {
        return knpItemDto.run { KnpItemDvo(
                code ?: "",
                description ?: "",
                type ?: "",
                direct ?: "",
                customerType ?: ""
        ) }
    }

    fun mapToKbeDvo(kbeDto: KbeItemDto): KbeDvo {
        return KbeDvo(
                kbeDto.code ?: "",
                kbeDto.description ?: ""
        )
    }

}
