package kz.landavo.starbanking.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Clears the time of day on this calendar itself, not on a copy, before formatting.
 */
fun Calendar.convertToDateString(): String {
    setZeroTime()
    return DateUtils.DATE_FORMAT.format(timeInMillis)
}

/**
 * Compares day, month and year only, each read in its own calendar's time zone. A null argument
 * gives false.
 */
fun Calendar.isEqualsByDate(calendar2: Calendar?): Boolean {
    return calendar2 != null &&
            this.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH) && this.get(Calendar.MONTH) == calendar2.get(
        Calendar.MONTH
    ) &&
            this.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
}

fun Calendar.isCurrentMonth(): Boolean {
    val startMonth = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        setZeroTime()
    }
    // Both sides are moved to day 1 at midnight, so any day of the current month equals the start
    // of the month.
    val calendar = DateUtils.createFrom(this.timeInMillis).apply {
        setZeroTime()
        set(Calendar.DAY_OF_MONTH, 1)
    }
    return calendar.isEqualsByDate(startMonth)
}

fun Calendar.copy() = DateUtils.createFrom(this.timeInMillis)

fun Calendar.setFirstDay() = this.apply { set(Calendar.DAY_OF_MONTH, 1) }

/**
 * getActualMaximum follows this calendar's month and year, for example 29 in a leap-year February.
 */
fun Calendar.setLastDay() = this.apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }

fun Calendar.setZeroTime() =
    this.apply {
        set(Calendar.MILLISECOND, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.HOUR_OF_DAY, 0)
    }

fun Calendar.prettyFormat(context: Context, pattern: String = "dd.MM.yyyy"): String {
    val todayCalendar = Calendar.getInstance().setZeroTime()

    return when {
        this.isEqualsByDate(todayCalendar) -> Localizer.getString(R.string.shared_today)
        // apply shifts todayCalendar back one day. The today branch must stay first, because
        // swapping the branches would make it see yesterday.
        this.isEqualsByDate(todayCalendar.apply { add(Calendar.DAY_OF_MONTH, -1) }) -> Localizer.getString(
            R.string.shared_yesterday
        )
        else -> regionalFormat(context, pattern)
    }
}

fun Calendar.regionalFormat(context: Context, pattern: String = "dd.MM.yyyy"): String =
    simpleFormat(pattern)

fun Calendar.regionalMonthName(context: Context): String {
    val month = this.get(Calendar.MONTH)
    val monthNames = Localizer.getString(R.string.month_names).split(",")
    // The month index is zero-based. If the localized list has fewer entries, the result is an
    // empty string. Spaces are stripped because entries after a comma may carry one.
    return if (monthNames.size > month) {
        monthNames[month].replace(" ", "")
    } else {
        ""
    }
}

fun Calendar.simpleFormat(pattern: String = "dd.MM.yyyy", locale: Locale = LocaleUtils().locale): String =
    SimpleDateFormat(pattern, locale).format(this.time)

fun Calendar.year(): Int = this.get(Calendar.YEAR)

fun Calendar.month(): Int = this.get(Calendar.MONTH)

fun Calendar.date(): Int = this.get(Calendar.DAY_OF_MONTH)

/**
 * Subtracts the zone offset in whole hours at this instant: 14 local in UTC+6 gives 8. A UTC+5:30
 * offset counts as 5. The result is not wrapped into 0..23.
 */
fun Calendar.hoursUtc(): Int = this.get(Calendar.HOUR_OF_DAY) - TimeUnit.MILLISECONDS.toHours(
    this.timeZone.getOffset(
        this.timeInMillis
    ).toLong()
).toInt()

fun Calendar.minusDays(days: Int): Calendar = Calendar.getInstance().apply {
    add(Calendar.DAY_OF_YEAR, -days)
}

fun Calendar.minusMonths(months: Int): Calendar = Calendar.getInstance().apply {
    add(Calendar.MONTH, -months)
}

fun Calendar.plusDays(days: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@plusDays.time
    add(Calendar.DAY_OF_YEAR, days)
}

fun Calendar.plusMonths(months: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@plusMonths.time
    add(Calendar.MONTH, months)
}

/**
 * True for any instant before the same moment one month from now, past dates included.
 */
fun Calendar.isSoonerThanMonth(): Boolean = this.timeInMillis < Calendar.getInstance().apply {
    add(Calendar.MONTH, 1)
}.timeInMillis

fun Calendar.plusHours(days: Int): Calendar = Calendar.getInstance().apply {
    add(Calendar.HOUR_OF_DAY, days)
}

fun Calendar.plusYears(years: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@plusYears.time
    add(Calendar.YEAR, years)
}
