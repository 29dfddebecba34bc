/*
 * Holds one preferential-rate entry in the invoices list. Its timestamp comes from time when the
 * prefRateTime toggle is on and from date otherwise. That timestamp is either formatted for
 * display or turned into the milliseconds left until it.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.content.Context
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.regionalFormat

data class IncomePrefRateDvo(
    val id : Long,
    val transId: Long,
    val date: String,
    val rejectFl: String,
    val subject: String,
    val note: String,
    val tradeName: String,
    val tradeType: String,
    val amount: Amount,
    val rate: Double,
    val currencySell: String,
    val currencyBuy: String,
    val time: String
) : PaymentInvoicesAdapterItem {

    override val typePaymentInvoicesAdapter: Int
        get() = PaymentInvoicesAdapterItem.INCOME_PREF_RATE

    /**
     * If the chosen string cannot be parsed, it is shown unchanged instead of formatted.
     */
    fun dateFormatted(context: Context): String {
        var timeRaw = date
        if (FeatureToggle.prefRateTime.isEnable()) {
            timeRaw = time
        }
        return timeRaw.let { DateUtils.convertFromDateTime(it)
            ?.let { calendar ->
                calendar.regionalFormat(context, "dd MMMM, HH:mm")
            } ?: it
        }

    }

    /**
     * Worked example: a timestamp 60000 ms ahead of now gives 60000, and a past timestamp gives a
     * negative value. An unparsable timestamp counts as 0, so the result is minus the current
     * time.
     */
    val expireTime: Long
        get() {
            var timeRaw = date
            if (FeatureToggle.prefRateTime.isEnable()) {
                timeRaw = time
            }
            val expireTime = timeRaw.let { DateUtils.convertFromDateTime(it) }
            val currentTime = System.currentTimeMillis()
            return (expireTime?.timeInMillis ?: 0L) - currentTime
        }

}
