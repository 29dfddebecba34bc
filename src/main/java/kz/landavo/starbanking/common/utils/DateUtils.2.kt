package kz.landavo.starbanking.common.utils

import android.content.Context
import kz.landavo.starbanking.common.R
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

/**
 * Returns null only when no date can be parsed from the start of the text. Text after the matched
 * part is ignored, and SimpleDateFormat is lenient by default, so day 32 rolls into the next
 * month.
 */
fun String.toDate(
  pattern: String = "dd.MM.yyyy",
  timeZone: TimeZone = TimeZone.getTimeZone("GMT"),
  locale: Locale = Locale.getDefault()
): Date? {
  // A new formatter is built on every call because SimpleDateFormat is not thread-safe.
  val sdf = SimpleDateFormat(pattern, locale)
  sdf.timeZone = timeZone
  return try {
    sdf.parse(this)
  } catch (e: ParseException) {
    null
  }
}

/**
 * Uses GMT by default, like toDate, so a parse-then-format round trip keeps the same day whatever
 * the device zone.
 */
fun Date.toStringDate(
  pattern: String = "dd.MM.yyyy",
  timeZone: TimeZone = TimeZone.getTimeZone("GMT"),
  locale: Locale = Locale.getDefault()
): String {
  val sdf = SimpleDateFormat(pattern, locale)
  sdf.timeZone = timeZone
  return sdf.format(this)
}

/**
 * Each side's fields are read in its own time zone. A null argument gives false.
 */
fun Calendar.isEqualsByDate(calendar2: Calendar?): Boolean {
  if (calendar2 == null) return false
  return get(DAY_OF_MONTH) == calendar2.get(DAY_OF_MONTH)
      && get(MONTH) == calendar2.get(MONTH)
      && get(YEAR) == calendar2.get(YEAR)
}

fun Calendar.isCurrentMonth(): Boolean {
  // Both sides are moved to day 1 at midnight, so only month and year decide. The receiver is
  // copied and stays unchanged.
  val now = Calendar.getInstance().setFirstDay().setZeroTime()
  val compared = copy().setZeroTime().setFirstDay()
  return compared.isEqualsByDate(now)
}

fun Calendar.copy(): Calendar {
  return DateUtils.createFrom(timeInMillis)
}

fun Calendar.setFirstDay(): Calendar {
  set(DAY_OF_MONTH, 1)
  return this
}

/**
 * getActualMaximum gives 28 to 31, depending on this calendar's month and year.
 */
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

/**
 * Formats with the device's default locale and time zone.
 */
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
  return hour - hours
}

/**
 * Returns a new Calendar in the device's default zone and leaves the receiver unchanged. Adding to
 * DAY_OF_YEAR carries across year ends.
 */
fun Calendar.minusDays(days: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(DAY_OF_YEAR, -days)
  return temp
}

/**
 * Calendar.add clamps the day, so day 31 minus one month lands on the last day of a 30-day month.
 */
fun Calendar.minusMonths(months: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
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

fun Calendar.plusHours(days: Int): Calendar {
  val temp = Calendar.getInstance()
  temp.time = time
  temp.add(HOUR_OF_DAY, days)
  return temp
}

/**
 * True for any instant earlier than one month from now, including past ones.
 */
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

/**
 * For "ru", month names come from R.array.ru_months instead of the platform's names. The result is
 * lowercased.
 */
fun Calendar.monthName(context: Context): String {
  val locale = LocaleUtils.getLocale(context)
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

/**
 * Compares only the day of month, so day 5 of two different months counts as the same.
 */
fun Calendar.isSameDay(calendar2: Calendar?): Boolean {
  if (calendar2 == null) return false
  val day2 = calendar2.get(DAY_OF_MONTH)
  return get(DAY_OF_MONTH) == day2
}

fun Calendar.isToday(): Boolean {
  val today = Calendar.getInstance()
  return isEqualsByDate(today)
}
