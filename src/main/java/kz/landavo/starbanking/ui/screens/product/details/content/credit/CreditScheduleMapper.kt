/*
 * Turns raw credit schedule entries into a flat adapter list. Each dated entry is parsed into a
 * Calendar and formatted into a display item, and the items are sorted newest first. They are then
 * handed to the year grouping, whose header-and-items pairs are flattened in the order given.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.credit

import android.content.Context
import java.math.BigDecimal
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import kz.landavo.starbanking.data.model.api.credit.CreditSchedule
import kz.landavo.starbanking.ui.dvo.creditschedule.CreditScheduleItemDvo
import kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter.CreditScheduleAdapterItem
import kz.landavo.starbanking.util.CurrencyUtils
import kz.landavo.starbanking.utils.CreditScheduleYearGrouping
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.regionalFormat
import kz.landavo.starbanking.utils.currency.CurrencyFormatter
import kotlin.text.toBigDecimalOrNull

class CreditScheduleMapper(

    private val context: Context,
    private val creditScheduleYearGrouping: CreditScheduleYearGrouping
) {

    /**
     * A non-null date not in DateUtils.dateServerFormat throws ParseException and aborts the whole
     * list. Only items with no date are left out.
     */
    @Throws(ParseException::class)
    fun mapToCreditScheduleDvo(items: List<CreditSchedule>, currency: String): List<CreditScheduleAdapterItem> {
        val creditSchedules = items.mapNotNull { creditSchedule ->

            val date = creditSchedule.date ?: return@mapNotNull null
            // A new Calendar is made for each entry because the item keeps the calendar itself
            // alongside the formatted day-and-month label.
            val calendar = Calendar.getInstance()
            calendar.time = DateUtils.dateServerFormat.parse(date)

            // Missing text fields become empty strings. An amount that is null or not a number,
            // e.g. "12a", is shown as zero with the currency symbol.
            CreditScheduleItemDvo(
                creditSchedule.num,
                calendar.regionalFormat(context, "dd MMMM"),
                calendar,
                CurrencyFormatter.concatAmountSymbol(
                    creditSchedule.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    CurrencyUtils.getCurrencySymbol(currency)
                ),
                creditSchedule.debt.orEmpty(),
                creditSchedule.percent.orEmpty(),
                creditSchedule.status.orEmpty(),
                creditSchedule.statusCode.orEmpty()
            )
        }.sortedByDescending { it.dateTimeMillis }

        val groups = creditScheduleYearGrouping.group(context, creditSchedules)
        // Each group adds its header followed by its items, so two groups give [header1, items1…,
        // header2, items2…].
        return ArrayList<CreditScheduleAdapterItem>().apply {
            groups.forEach {
                add(it.first)
                addAll(it.second)
            }
        }
    }
}
