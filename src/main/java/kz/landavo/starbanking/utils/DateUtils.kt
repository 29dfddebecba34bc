package kz.landavo.starbanking.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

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
     * These shared formatters take the locale from LocaleUtils once, when DateUtils is first used,
     * and keep it afterwards.
     */
    val dateServerFormat = SimpleDateFormat(DATE_SERVER_FORMAT, LocaleUtils().getLocale())

    val DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", LocaleUtils().getLocale())
    val DATE_TIME_FORMAT = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", LocaleUtils().getLocale())
    val dateStatementUiFormat = SimpleDateFormat(DATE_STATEMENT_UI_FORMAT, LocaleUtils().getLocale())

    fun createFrom(millis: Long): Calendar {
        return Calendar.getInstance().also { it.timeInMillis = millis }
    }

    fun createFrom(date: Date): Calendar {
        return Calendar.getInstance().also { it.time = date }
    }

    /**
     * month is zero-based like Calendar.MONTH, so Calendar.JANUARY is 0. The defaults give the
     * first day of the year.
     */
    fun createFrom(year: Int, month: Int = Calendar.JANUARY, date: Int = 1): Calendar {
        return Calendar.getInstance()
            .also { it.set(year, month, date) }
            .also { setZeroTime(it) }
    }

    /**
     * Returns null for null or empty text and for any parse failure instead of throwing.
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

    /**
     * Builds a new formatter on each call with the LocaleUtils locale, so the pattern can differ
     * from call to call.
     */
    fun calendarFrom(date: String?, pattern: String): Calendar? {
        if (date.isNullOrEmpty()) return null
        return try {
            val calendarStamp = SimpleDateFormat(pattern, LocaleUtils().getLocale()).parse(date).time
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
        // Throws ParseException when dateText does not match the pattern.
        val d = pattern.parse(dateText)
        val calendar = Calendar.getInstance().also { it.time = d }
        val dayNumber = calendar[Calendar.DAY_OF_MONTH]
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Day and month are zero-padded to two digits, so 5 March 2018 gives "05/03/2018".
        val dayString = if (dayNumber > 9) "$day" else "0$day"

        // Calendar.MONTH starts at 0, hence the +1.
        val monthNumber = calendar[Calendar.MONTH] + 1
        val month = calendar.get(Calendar.MONTH) + 1
        val monthString = if (monthNumber > 9) "$month" else "0$month"

        val year = calendar.get(Calendar.YEAR)

        return "$dayString/$monthString/$year"
    }

    fun getWeekdayByShort(short: String): String {
        // Names are paired with short codes by position, so both lists must keep the same
        // Monday-first order. An unknown code gives "".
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
