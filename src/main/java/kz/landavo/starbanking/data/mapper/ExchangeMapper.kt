package kz.landavo.starbanking.data.mapper

import kz.landavo.starbanking.data.model.api.rates.IncomePrefRateDto
import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel

class ExchangeMapper {
    fun mapIncomePrefNotifyDtoToModel(it: IncomePrefRateDto): IncomePrefRateModel {
        // Missing fields become 0, 0.0 or "", so a missing value reads the same as a real zero or
        // blank.
        return IncomePrefRateModel(
            it.id ?: 0L,
            it.transId ?: 0L,
            it.date ?: "",
            it.rejectFl ?: "",
            it.subject ?: "",
            it.note ?: "",
            it.tradeName ?: "",
            it.tradeType ?: "",
            it.amount ?: 0.0,
            it.rate ?: 0.0,
            it.currencySell ?: "",
            it.currencyBuy ?: "",
            it.time ?: ""
        )
    }
}
