/*
 * Static date helpers built on Calendar and SimpleDateFormat, all in the default time zone and
 * locale. They parse and format with a pattern, test whether a contact is open now or a date is
 * today, shift dates by Calendar units, and build dates from fields. A new formatter is created
 * per call, so no formatter state is shared.
 */
package kz.landavo.starbanking.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kz.landavo.starbanking.data.model.entity.Contact;

import org.joda.time.DateTime;

public class DateUtils {

    public static Date stringToDate(String dateString, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.getDefault()).parse(dateString);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * Compares the contact's hours with the current second of the day, so they must be seconds
     * since midnight. Both bounds are strict, so the exact opening or closing second counts as
     * closed. Hours crossing midnight, such as opening 79200 and closing 7200, can never satisfy
     * both tests.
     */
    public static boolean isOpen(Contact contact) {
        DateTime now = DateTime.now();
        return contact.getOpenHours() < now.getSecondOfDay() && contact.getClosingHours() > now.getSecondOfDay();
    }

    /**
     * Matching both year and day-of-year is needed because day-of-year alone repeats every year.
     */
    public static boolean isToday(Date date) {
        Calendar today = Calendar.getInstance();
        Calendar date_ = Calendar.getInstance();
        date_.setTime(date);
        return today.get(Calendar.YEAR) == date_.get(Calendar.YEAR) && today.get(Calendar.DAY_OF_YEAR) == date_.get(Calendar.DAY_OF_YEAR);
    }

    public static Date scrollTime(int timeUnit, int unitCount) {
        Calendar now = Calendar.getInstance();
        now.add(timeUnit, unitCount);
        return now.getTime();
    }

    public static Date scrollTime(Date date, int timeUnit, int unitCount) {
        Calendar now = Calendar.getInstance();
        now.setTime(date);
        now.add(timeUnit, unitCount);
        return now.getTime();
    }

    /**
     * The month is Calendar's zero-based value, so 0 is January. set() leaves milliseconds at
     * their current value.
     */
    public static Date formatDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        return calendar.getTime();
    }

    /**
     * Seconds and milliseconds are not set, so they keep the values taken from the current time.
     */
    public static Date formatDateTime(int year, int month, int day, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hours, minutes);
        return calendar.getTime();
    }

    public static Date formatDateTime(Date date, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return formatDateTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), hours, minutes);
    }

    /**
     * Shifts the instant by the difference in raw offsets, ignoring daylight saving. For example,
     * with a default of UTC+6 and a target of UTC+3, the date moves back three hours.
     */
    public static Date changeTimeZone(Date date, TimeZone timeZone) {
        return new Date(date.getTime() - (TimeZone.getDefault().getRawOffset() - timeZone.getRawOffset()));
    }
}
