/*
 * Splits items into sections by calendar day for display. An item that implements DateProvider and
 * has a non-null date is keyed by its formatted day. Each key is parsed back into a Calendar, and
 * the title becomes the localized today or yesterday text, or otherwise the day as dd.MM.yyyy.
 * Items without a date share an empty key and are dropped. Sections come out newest first, and
 * items keep their input order within a section.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.utils.localizer.Localizer

class DateGrouping {

    interface DateProvider {
        val date: Calendar?
    }

    fun <T> group(context: Context, statements: List<T>): List<Pair<TitleDvo, List<T>>> {

        val today = Calendar.getInstance()
        val yesterday = Calendar.getInstance().also { it.add(Calendar.DAY_OF_MONTH, -1) }
        val dateFormat = SimpleDateFormat(DateUtils.FORMAT_DD_MMM_Y)

        // The key is the day text in the default locale, so every time on the same day falls into
        // one section.
        val map = statements
            .groupByTo(LinkedHashMap()) {
                when (it) {
                    is DateProvider -> it.date?.time?.let(dateFormat::format).orEmpty()
                    else -> ""
                }
            }
            .toSortedMap { firstDate, secondDate -> firstDate.compareTo(secondDate) * -1 }

        return map
            .map { (key, list) ->
                val date = DateUtils.calendarFrom(key, dateFormat)
                when {
                    date == null -> Triple(null, TitleDvo(""), list)
                    date.isEqualsByDate(today) -> Triple(date.copy(), TitleDvo(Localizer.getString(R.string.shared_today)), list)
                    date.isEqualsByDate(yesterday) -> Triple(date.copy(), TitleDvo(Localizer.getString(R.string.shared_yesterday)), list)
                    else -> Triple(date.copy(), TitleDvo(date.regionalFormat(context, DATE_FORMAT)), list)
                }
            }
            .filter { it.second.title.isNotEmpty() }
            .sortedByDescending { it.first?.timeInMillis }
            .map { Pair(it.second, it.third) }
    }

    companion object {
        private const val DATE_FORMAT = "dd.MM.yyyy"
    }
}
