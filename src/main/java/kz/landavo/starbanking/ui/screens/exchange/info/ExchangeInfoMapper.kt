/*
 * Turns both question DTO types into list rows. A null title or answer becomes an empty string,
 * and the detail title is always empty.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import kz.landavo.starbanking.data.model.api.rates.ConvQuestionDto
import kz.landavo.starbanking.data.model.api.transfers.wu.WuFaqDto

class ExchangeInfoMapper {
    fun mapDtoToDvo(dto: ConvQuestionDto) = ExchangeInfoItemDvo(
        dto.title ?: "",
        "",
        dto.answer ?: ""
    )

    fun mapDtoToDvo(dto: WuFaqDto.Question) = ExchangeInfoItemDvo(
        dto.title ?: "",
        "",
        dto.answer ?: ""
    )
}
