/*
 * Converts an income preferential rate model into its display object by copying each field across
 * and replacing the raw amount with an Amount tied to the currency the trade concerns.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices.mapper

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.rate.IncomePrefRateModel
import kz.landavo.starbanking.ui.screens.payments.invoices.IncomePrefRateDvo

class PrefRateMapper {

    fun mapPrefRateModelToDvo(it: IncomePrefRateModel): IncomePrefRateDvo {

        // Only the exact string "BUY" picks currencyBuy; any other trade type, including a
        // differently cased one, falls to currencySell.
        val currency = when (it.tradeType) {
            "BUY" -> it.currencyBuy
            else  -> it.currencySell
        }

        val amount: Amount = Amount(it.amount, currency)

        return IncomePrefRateDvo(
            id = it.id,
            transId = it.transId,
            date = it.date,
            rejectFl = it.rejectFl,
            subject = it.subject,
            note = it.note,
            tradeName = it.tradeName,
            tradeType = it.tradeType,
            amount = amount,
            rate = it.rate,
            currencySell = it.currencySell,
            currencyBuy = it.currencyBuy,
            time = it.time
        )
    }
}
