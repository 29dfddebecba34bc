/*
 * Date helpers built on Calendar and SimpleDateFormat. DateUtils holds pattern constants, shared
 * formatters, factories that turn millis, Dates, fields or strings into Calendars, and localized
 * weekday names. Top-level extensions compare, format, shift and truncate Calendars. The
 * plus/minus extensions return a new Calendar, while setZeroTime, setFirstDay, setLastDay and
 * convertToDateString modify the receiver itself.
 */
package kz.landavo.starbanking.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer
import android.content.Context
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {

    const val FORMAT_DD_MMMM_YYYY_E = "dd MMMM yyyy E"
    const val FORMAT_dd_MMMM = "dd MMMM"
    const val FORMAT_D_MMM_YYYY = "d MMM yyyy"
    const val FORMAT_HH_MM_SS = "HH:mm:ss"
    const val FORMAT_MM_SLASH_YY = "MM/yy"
    const val FORMAT_MM_DOT_YYYY = "MM.yyyy"
    const val FORMAT_HH_mm = "HH:mm"
    const val DATE_SERVER_FORMAT = "dd.MM.yyyy"
    const val FORMAT_DD_MMMM_YY = "dd MMMM yyyy"
    const val FORMAT_DD_MMM_Y = "dd MMM y"
    const val FORMAT_DD_MMMM_HH_mm = "dd MMMM, HH:mm"
    const val PAYMENT_FORMAT_MMyyyy = "MMyyyy"
    const val FORMAT_YYYY_MM_SLASH_DD = "yyyy-MM-dd"
    const val FORMAT_D = "d"
    const val MMoYYYY = "MM.yyyy"

    const val MMMM = "MMMM"
    const val LLLL = "LLLL"

    private const val DATE_STATEMENT_UI_FORMAT = "dd MMM"

    /**
     * These formatters are built once with the LocaleUtils locale and shared by every caller;
     * convertToDateString uses DATE_FORMAT.
     */
    val dateServerFormat = SimpleDateFormat(DATE_SERVER_FORMAT, LocaleUtils().locale)

    val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", LocaleUtils().locale)
    val DATE_TIME_FORMAT = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", LocaleUtils().locale)
    val dateStatementUiFormat = SimpleDateFormat(DATE_STATEMENT_UI_FORMAT, LocaleUtils().locale)

    fun createFrom(millis: Long): Calendar {
        return Calendar.getInstance().also { it.timeInMillis = millis }
    }

    fun createFrom(date: Date): Calendar {
        return Calendar.getInstance().also { it.time = date }
    }

    /**
     * Months count from zero as in Calendar, so createFrom(y) gives January 1 of year y at
     * midnight with milliseconds cleared.
     */
    fun createFrom(year: Int, month: Int = Calendar.JANUARY, date: Int = 1): Calendar {
        return Calendar.getInstance()
            .also { it.set(year, month, date) }
            .also { it.setZeroTime() }
    }

    /**
     * Returns null for null or empty text and for any exception while parsing, so DateGrouping
     * treats its empty or unreadable keys as having no date.
     */
    fun calendarFrom(date: String?, format: SimpleDateFormat): Calendar? {
        if (date.isNullOrEmpty()) return null
        return try {
            val calendarStamp = format.parse(date).time
            Calendar.getInstance().also { it.timeInMillis = calendarStamp }
        } catch (e: Exception) {
            null
        }
    }

    fun calendarFrom(date: String?, pattern: String): Calendar? {
        if (date.isNullOrEmpty()) return null
        return try {
            val calendarStamp = SimpleDateFormat(pattern, LocaleUtils().locale).parse(date).time
            Calendar.getInstance().also { it.timeInMillis = calendarStamp }
        } catch (e: Exception) {
            null
        }
    }

    fun convertFromDateTime(date: String?): Calendar? = calendarFrom(date, DATE_TIME_FORMAT)

    /**
     * @return String of date in dd/MM/yyyy(e.g. 01/12/2018)
     */
    @Throws(ParseException::class)
    fun convertDateToString(dateText: String, pattern: SimpleDateFormat): String {
        // Unlike calendarFrom, a parse error propagates as ParseException. Day and month are
        // padded by hand, so day 5 of month index 0 gives "05/01/…", because Calendar.MONTH counts
        // from zero.
        val date = pattern.parse(dateText)
        val calendar = Calendar.getInstance().also { it.time = date }
        val dayNumber = calendar[Calendar.DAY_OF_MONTH]
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dayString = if (dayNumber > 9) "$day" else "0$day"

        val monthNumber = calendar[Calendar.MONTH] + 1
        val month = calendar.get(Calendar.MONTH) + 1
        val monthString = if (monthNumber > 9) "$month" else "0$month"

        val year = calendar.get(Calendar.YEAR)

        return "$dayString/$monthString/$year"
    }

    /**
     * Pairs each localized name with a short code by position, so "wed" returns the third,
     * Wednesday, name and an unknown code returns an empty string. Both lists must keep the same
     * Monday-first order.
     */
    fun getWeekdayByShort(short: String): String {
        val map = getWeekdays().zip(getWeekdaysShort())
        return map.firstOrNull { it.second == short }?.first ?: ""
    }

    fun getWeekdays(): List<String> {
        return listOf(
            Localizer.getString(R.string.mbox_monday),
            Localizer.getString(R.string.mbox_tuesday),
            Localizer.getString(R.string.mbox_wednesday),
            Localizer.getString(R.string.mbox_thursday),
            Localizer.getString(R.string.mbox_friday),
            Localizer.getString(R.string.mbox_saturday),
            Localizer.getString(R.string.mbox_sunday)
        )
    }

    fun getWeekdaysShort(): List<String> {
        return listOf("mon", "tue", "wed", "thu", "fri", "sat", "sun")
    }
}

/**
 * Clears the receiver's own time before formatting, so the caller's Calendar is left at midnight.
 */
fun Calendar.convertToDateString(): String {
    setZeroTime()
    return DateUtils.DATE_FORMAT.format(timeInMillis)
}

/**
 * Only day, month and year are compared, so 23:59 and 00:01 on the same day match. A null other
 * never matches.
 */
fun Calendar.isEqualsByDate(other: Calendar?): Boolean {
    return other != null &&
            this.get(Calendar.DAY_OF_MONTH) == other.get(Calendar.DAY_OF_MONTH) && this.get(Calendar.MONTH) == other.get(
        Calendar.MONTH
    ) &&
            this.get(Calendar.YEAR) == other.get(Calendar.YEAR)
}

/**
 * Moves both now and a copy of the receiver to the first day of their month, then reuses
 * isEqualsByDate. Any day in the current month and year therefore returns true.
 */
fun Calendar.isCurrentMonth(): Boolean {
    val startMonth = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        setZeroTime()
    }
    val calendar = DateUtils.createFrom(this.timeInMillis).apply {
        setZeroTime()
        set(Calendar.DAY_OF_MONTH, 1)
    }
    return calendar.isEqualsByDate(startMonth)
}

fun Calendar.copy() = DateUtils.createFrom(this.timeInMillis)

fun Calendar.setFirstDay() = this.apply { set(Calendar.DAY_OF_MONTH, 1) }

fun Calendar.setLastDay() = this.apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }

fun Calendar.setZeroTime() =
    this.apply {
        set(Calendar.MILLISECOND, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.HOUR_OF_DAY, 0)
    }

/**
 * The second branch shifts todayCalendar back one day in place, so the today check must run first.
 */
fun Calendar.prettyFormat(context: Context, pattern: String = "dd.MM.yyyy"): String {
    val todayCalendar = Calendar.getInstance().setZeroTime()

    return when {
        this.isEqualsByDate(todayCalendar) -> Localizer.getString(R.string.shared_today)
        this.isEqualsByDate(todayCalendar.apply { add(Calendar.DAY_OF_MONTH, -1) }) -> Localizer.getString(
            R.string.shared_yesterday
        )
        else -> regionalFormat(context, pattern)
    }
}

fun Calendar.regionalFormat(context: Context, pattern: String = "dd.MM.yyyy"): String =
    simpleFormat(pattern)

/**
 * Uses the zero-based month index as a position in the comma-separated month_names text and strips
 * spaces from the chosen name. A list shorter than the index yields an empty string.
 */
fun Calendar.regionalMonthName(context: Context): String {
    val month = this.get(Calendar.MONTH)
    val monthNames = Localizer.getString(R.string.month_names).split(",")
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
 * Subtracts the whole hours of the zone offset at this instant from the local hour, without
 * wrapping into 0–23. For example, 03:00 in a +6 hour zone gives -3. toHours drops the extra 30
 * minutes of a half-hour offset.
 */
fun Calendar.hoursUtc(): Int = this.get(Calendar.HOUR_OF_DAY) - TimeUnit.MILLISECONDS.toHours(
    this.timeZone.getOffset(
        this.timeInMillis
    ).toLong()
).toInt()

/**
 * Copies the instant into a new Calendar before adding, so the receiver is unchanged. Calendar.add
 * carries into larger fields, so minusDays(1) on the 1st gives the previous month's last day.
 */
fun Calendar.minusDays(days: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@minusDays.time
    add(Calendar.DAY_OF_YEAR, -days)
}

fun Calendar.minusMonths(months: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@minusMonths.time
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
 * Compares against the moment exactly one month from now, so past dates also return true.
 */
fun Calendar.isSoonerThanMonth(): Boolean = this.timeInMillis < Calendar.getInstance().apply {
    add(Calendar.MONTH, 1)
}.timeInMillis

fun Calendar.plusHours(hours: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@plusHours.time
    add(Calendar.HOUR_OF_DAY, hours)
}

fun Calendar.plusYears(years: Int): Calendar = Calendar.getInstance().apply {
    this.time = this@plusYears.time
    add(Calendar.YEAR, years)
}
