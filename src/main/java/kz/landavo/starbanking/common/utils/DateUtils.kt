/*
 * Builds, parses, formats, compares and shifts Calendar and Date values. createFrom and tryToParse
 * parse in the device time zone, while toDate and toStringDate default to GMT, so text should be
 * read and written through the same pair. The plus and minus helpers return a new Calendar,
 * whereas setFirstDay, setLastDay and setZeroTime change the receiver and return it for chaining.
 */
package kz.landavo.starbanking.common.utils

import android.content.Context
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.common.R

object DateUtils {
    const val DATE_SERVER_FORMAT = "dd.MM.yyyy"
    const val FORMAT_HH_MM = "HH:mm"

    fun createFrom(millis: Long) = Calendar.getInstance().also { it.timeInMillis = millis }
    fun createFrom(date: Date) = Calendar.getInstance().also { it.time = date }

    /**
     * month is zero-based as in Calendar and the time is cleared, so createFrom(y) gives the first
     * of January at midnight local time.
     */
    fun createFrom(year: Int, month: Int = 0, date: Int = 1) =
        Calendar.getInstance().also {
            it.set(year, month, date)
            it.setZeroTime()
        }

    /**
     * Converting string to calendar using format.
     *
     * @param date    string to converting.
     * @param pattern format for converting.
     * @param utc     true if string is in utc.
     * @return converted date or null.
     */
    fun createFrom(date: String?, pattern: String?, utc: Boolean = false): Calendar? {
        // Null or empty text and a null pattern give null, and so does any parse failure below.
        if (date?.isNotEmpty() != true || pattern == null) {
            return null
        }
        try {
            val dateMills = SimpleDateFormat(pattern).parse(date).time
            val calendar = Calendar.getInstance()
            // The pattern is read in the device zone, so for UTC text the raw offset is added. At
            // UTC+6, the text 10:00 first parses as 04:00 UTC and then shifts to 10:00 UTC;
            // rawOffset ignores daylight saving.
            calendar.timeInMillis = if (utc) dateMills + calendar.timeZone.rawOffset else dateMills
            return calendar
        } catch (ignored: Exception) {
        }
        return null
    }


    /**
     * Returns the full weekday name in the current locale.
     * @param short weekday name in short english lowercase format.
     */
    fun getWeekdayByShort(short: String): String {
        val defaultFormat = DateFormatSymbols.getInstance(Locale.getDefault())
        val englishFormat = DateFormatSymbols.getInstance(Locale.ENGLISH)
        // Weekday arrays are indexed by Calendar.DAY_OF_WEEK and leave slot 0 empty, which the
        // filter drops. "mon" thus maps to the local full name of Monday, and an unknown key gives
        // an empty string.
        val filterNotEmpty = defaultFormat.weekdays.map(String::capitalize)
            .zip(englishFormat.shortWeekdays.map { it.toLowerCase(Locale.ENGLISH) })
            .filter { (first, second) -> first.isNotEmpty() || second.isNotEmpty() }
        return filterNotEmpty.firstOrNull { (_, english) -> english == short }?.first ?: ""
    }

    fun getWeekDays(): List<String> {
        val calendar = Calendar.getInstance()
        // Moves to Monday of the current week as the locale defines it. Each pass then formats the
        // name and advances one day, giving Monday through Sunday.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        return (0..6).map {
            calendar.simpleFormat("EEEE").capitalize().also {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        }
    }

    /**
     * Try parse date with specified patterns, if date can't be parsed returns null.
     * @param [date] input string with date for parsing.
     * @param [builder] callback for [SimpleDateFormat].
     * @param [patterns] pattern of date format.
     */
    fun tryToParse(
        date: String?,
        builder: (SimpleDateFormat) -> Unit = {},
        vararg patterns: String
    ): Date? {
        if (date == null) return null
        // Patterns are tried in order and the first that parses wins. builder runs on each format
        // first, and any exception, including one from builder, just moves on to the next pattern.
        patterns.forEach { pattern ->
            try {
                val format = SimpleDateFormat(pattern)
                builder(format)
                return format.parse(date)
            } catch (exception: Exception) {
                // Ignore
            }
        }
        return null
    }
}

fun String.toDate(
  pattern: String = "dd.MM.yyyy",
  timeZone: TimeZone = TimeZone.getTimeZone("GMT"),
  locale: Locale = Locale.getDefault()
): Date? {
  val sdf = SimpleDateFormat(pattern, locale)
  sdf.timeZone = timeZone
  // Only ParseException is caught; an invalid pattern throws earlier, from the SimpleDateFormat
  // constructor.
  return try {
    sdf.parse(this)
  } catch (e: ParseException) {
    null
  }
}

fun Date.toStringDate(
  pattern: String = "dd.MM.yyyy",
  timeZone: TimeZone = TimeZone.getTimeZone("GMT"),
  locale: Locale = Locale.getDefault()
): String {
  val sdf = SimpleDateFormat(pattern, locale)
  sdf.timeZone = timeZone
  return sdf.format(this)
}

fun Calendar.isEqualsByDate(calendar2: Calendar?): Boolean {
  if (calendar2 == null) return false
  // Fields are read in each calendar's own time zone, and the time of day is ignored.
  return get(DAY_OF_MONTH) == calendar2.get(DAY_OF_MONTH)
      && get(MONTH) == calendar2.get(MONTH)
      && get(YEAR) == calendar2.get(YEAR)
}

fun Calendar.isCurrentMonth(): Boolean {
  val now = Calendar.getInstance().setFirstDay().setZeroTime()
  // Working on a copy keeps the receiver unchanged; with both set to the first day, the check
  // reduces to equal month and year.
  val compared = copy().setZeroTime().setFirstDay()
  return compared.isEqualsByDate(now)
}

fun Calendar.copy(): Calendar {
  // The copy keeps the instant but takes the default time zone and locale from
  // Calendar.getInstance.
  return DateUtils.createFrom(timeInMillis)
}

fun Calendar.setFirstDay(): Calendar {
  set(DAY_OF_MONTH, 1)
  return this
}

fun Calendar.setLastDay(): Calendar {
  set(DAY_OF_MONTH, getActualMaximum(DAY_OF_MONTH))
  return this
}

fun Calendar.setZeroTime(): Calendar {
  set(MILLISECOND, 0)
  set(SECOND, 0)
  set(MINUTE, 0)
  set(HOUR_OF_DAY, 0)
  return this
}

fun Calendar.regionalFormat(context: Context, pattern: String = "dd.MM.yyyy"): String {
  return simpleFormat(pattern)
}

fun Calendar.simpleFormat(pattern: String = "dd.MM.yyyy"): String {
  return SimpleDateFormat(pattern).format(time)
}

fun Calendar.year(): Int {
  return get(YEAR)
}

fun Calendar.month(): Int {
  return get(MONTH)
}

fun Calendar.date(): Int {
  return get(DAY_OF_MONTH)
}

fun Calendar.hoursUtc(): Int {
  val hour = get(HOUR_OF_DAY)
  val diffGmt = timeZone.getOffset(timeInMillis)
  val hours = TimeUnit.MILLISECONDS.toHours(diffGmt.toLong()).toInt()
  // The offset is truncated to whole hours and the result is wrapped into 0..23. So 03:00 at UTC+6
  // gives (3 - 6) % 24 = -3, then +24 and % 24 give 21.
  return ((hour - hours) % 24 + 24) % 24
}

fun Calendar.minusDays(days: Int): Calendar {
  // The receiver is left untouched; the change is made on a fresh Calendar that holds the same
  // instant.
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(DAY_OF_YEAR, -days)
  return temp
}

fun Calendar.minusMonths(months: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  // Calendar.add clamps the day to the target month's length, so the 31st shifted into a 30-day
  // month becomes the 30th.
  temp.add(MONTH, -months)
  return temp
}

fun Calendar.plusDays(days: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(DAY_OF_YEAR, days)
  return temp
}

fun Calendar.plusMonths(months: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(MONTH, months)
  return temp
}

fun Calendar.plusHours(hours: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(HOUR_OF_DAY, hours)
  return temp
}

fun Calendar.isSoonerThanMonth(): Boolean {
  val temp = Calendar.getInstance()
  temp.add(MONTH, +1)
  return timeInMillis < temp.timeInMillis
}

fun Calendar.plusYears(years: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(YEAR, years)
  return temp
}

fun Calendar.monthName(context: Context): String {
  val locale = LocaleUtils.getLocale(context)
  // Only for Russian are the month names replaced by the ru_months string array; other locales
  // keep their own symbols.
  val symbols = if (locale.language != null && locale.language.equals("ru")) {
    val strings = context.resources.getStringArray(R.array.ru_months)
    DateFormatSymbols(locale).apply {
      months = strings
    }
  } else {
    null
  }
  val sdf = SimpleDateFormat("MMMM", locale)
  symbols?.let { sdf.dateFormatSymbols = it }
  return sdf.format(time).lowercase(Locale.getDefault())
}

fun Calendar.isSameYear(calendar2: Calendar?): Boolean {
  if (calendar2 == null) return false
  val year2 = calendar2.get(YEAR)
  return get(YEAR) == year2
}

fun Calendar.isSameDay(calendar2: Calendar?): Boolean {
  if (calendar2 == null) return false
  // Only the day of month is compared, so the 5th of one month matches the 5th of any other.
  val day2 = calendar2.get(DAY_OF_MONTH)
  return get(DAY_OF_MONTH) == day2
}

fun Calendar.isToday(): Boolean {
  val today = Calendar.getInstance()
  return isEqualsByDate(today)
}
