package kz.landavo.starbanking.common.utils

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    const val DATE_SERVER_FORMAT = "dd.MM.yyyy"
    const val FORMAT_HH_MM = "HH:mm"

    fun createFrom(millis: Long) = Calendar.getInstance().also { it.timeInMillis = millis }
    fun createFrom(date: Date) = Calendar.getInstance().also { it.time = date }

    /**
     * Month is zero-based as in Calendar, so 0 is January. The time of day is cleared.
     */
    fun createFrom(year: Int, month: Int = 0, date: Int = 1) =
        Calendar.getInstance().also {
            it.set(year, month, date)
            setZeroTime(it)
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
        // A null or empty date, or a null pattern, returns null without parsing.
        if (date?.isNotEmpty() != true || pattern == null) {
            return null
        }
        try {
            // Parsing uses the default locale and time zone. Any failure is caught and the method
            // returns null.
            val dateMills = SimpleDateFormat(pattern).parse(date).time
            val calendar = Calendar.getInstance()
            // Adds the zone's raw offset, which excludes daylight saving.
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
        // Weekday arrays leave index 0 empty so that they match Calendar numbering. The filter
        // drops that pair, and the English names are lowercased, e.g. "mon".
        val filterNotEmpty = defaultFormat.weekdays.map(String::capitalize)
            .zip(englishFormat.shortWeekdays.map { it.toLowerCase(Locale.ENGLISH) })
            .filter { (first, second) -> first.isNotEmpty() || second.isNotEmpty() }
        // An unmatched short name returns an empty string.
        return filterNotEmpty.firstOrNull { (_, english) -> english == short }?.first ?: ""
    }

    fun getWeekDays(): List<String> {
        val calendar = Calendar.getInstance()
        // The list always starts at Monday.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        return (0..6).map {
            calendar.simpleFormat("EEEE").capitalize().also {
                // The day advances after formatting, giving seven consecutive names from Monday to
                // Sunday.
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
        // Patterns are tried in order, and the first that parses wins. builder runs on each format
        // before parsing. If nothing matches, or no patterns are given, the result is null.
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
