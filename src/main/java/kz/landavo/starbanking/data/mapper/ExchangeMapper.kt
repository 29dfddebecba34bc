/*
 * Copies a rate notification DTO into an IncomePrefRateModel field by field, putting 0 for missing
 * ids, 0.0 for a missing amount or rate, and an empty string for every missing text field.
 */
package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.rates.IncomePrefRateDto
import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel

class ExchangeMapper {
    fun mapIncomePrefNotifyDtoToModel(dto: IncomePrefRateDto): IncomePrefRateModel {
        return IncomePrefRateModel(
            dto.id ?: 0L,
            dto.transId ?: 0L,
            dto.date ?: "",
            dto.rejectFl ?: "",
            dto.subject ?: "",
            dto.note ?: "",
            dto.tradeName ?: "",
            dto.tradeType ?: "",
            dto.amount ?: 0.0,
            dto.rate ?: 0.0,
            dto.currencySell ?: "",
            dto.currencyBuy ?: "",
            dto.time ?: ""
        )
    }
}
