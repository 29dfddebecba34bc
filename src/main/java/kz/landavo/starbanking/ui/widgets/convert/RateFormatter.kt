/*
 * Builds the rate label text. When the debit currency is KZT, it quotes one unit of the credit
 * currency in KZT; otherwise it quotes one unit of the debit currency in the credit currency.
 */
package kz.landavo.starbanking.ui.widgets.convert

import android.content.Context

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.startbanking.core.localization.getStringLocalized

class RateFormatter {

    /**
     * Fetched through the injector on each access instead of being stored.
     */
    private val context: Context get() = Any().getInjector().context()

    fun getRateText(currencyDb: String, currencyCr: String, rate: Double): CharSequence {
        val currency: String
        val from: String
        // Example: debit USD, credit KZT, rate 450 gives the localized rate label, then 1 and the
        // USD symbol, then 450 formatted as a KZT amount.
        if (currencyDb == "KZT") {
            currency = currencyCr
            from = currencyDb
        } else {
            currency = currencyDb
            from = currencyCr
        }
        return Truss()
            .append(context.getStringLocalized(R.string.shared_rate))
            .append(": ")
            .append("1 ${CurrencyUtils.getCurrencySymbol(currency)}")
                .append(" - ")
                .append(Amount(rate, from).formattedDynamicAmount())
                .build()
    }
}
