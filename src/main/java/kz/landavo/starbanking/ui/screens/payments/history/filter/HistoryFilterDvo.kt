/*
 * Holds a history filter period as start and end epoch milliseconds plus a period type, and
 * carries it between screens as a Parcelable. The companion turns each preset type into a display
 * title and into a concrete range that ends today, so a preset filter's dates depend on the day it
 * is built.
 */
package kz.landavo.starbanking.ui.screens.payments.history.filter

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * type defaults to DATE_TYPE_CUSTOM, the one type whose dates the fragment keeps as given instead
 * of recomputing them; nothing here checks that startDate precedes endDate.
 */
data class HistoryFilterDvo(
        val startDate: Long,
        val endDate: Long,
        val type: Int = DATE_TYPE_CUSTOM
) : Parcelable {
    companion object {
        const val DATE_TYPE_WEEK = 1
        const val DATE_TYPE_MONTH = 2
        const val DATE_TYPE_3_MONTH = 3
        const val DATE_TYPE_HALF_YEAR = 4
        const val DATE_TYPE_YEAR = 5
        const val DATE_TYPE_CUSTOM = 6

        /**
         * Only these three presets become rows in the filter sheet, in this order.
         */
        val DATE_TYPES = arrayOf(
                DATE_TYPE_WEEK,
                DATE_TYPE_MONTH,
                DATE_TYPE_HALF_YEAR
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryFilterDvo> {
            // Reads in the same order writeToParcel writes (start, end, type); changing one side
            // alone shifts every field.
            override fun createFromParcel(parcel: Parcel) = HistoryFilterDvo(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<HistoryFilterDvo>(size)
        }

        fun createDatesTitle(type: Int, context: Context) = when (type) {
            DATE_TYPE_WEEK -> Localizer.getString(R.string.payment_history_filter_week)
            DATE_TYPE_MONTH -> Localizer.getString(R.string.payment_history_filter_month)
            DATE_TYPE_3_MONTH -> Localizer.getString(R.string.payment_history_filter_3_month)
            DATE_TYPE_HALF_YEAR -> Localizer.getString(R.string.payment_history_filter_6_month)
            else -> Localizer.getString(R.string.payment_history_filter_year).capitalize()
        }

        // Start: midnight of the day the period goes back to; end: last millisecond of today.
        fun createDatesForDateType(type: Int): Pair<Long, Long> {
            // range is the Calendar field to step back and amount is how far; custom and unknown
            // types fall through to one year.
            val (range, amount) = when (type) {
                DATE_TYPE_WEEK -> Calendar.DAY_OF_MONTH to 7
                DATE_TYPE_MONTH -> Calendar.MONTH to 1
                DATE_TYPE_3_MONTH -> Calendar.MONTH to 3
                DATE_TYPE_HALF_YEAR -> Calendar.MONTH to 6
                else -> Calendar.YEAR to 1
            }
            val calendarStart = Calendar.getInstance().apply {
                // The step back happens before truncation, so a week filter built at 15:30 on day
                // D starts at 00:00:00.000 of D minus 7.
                add(range, -amount)

                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

            val calendarEnd = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Midnight today plus one day minus one millisecond gives 23:59:59.999 today, so
                // the range covers the whole current day.
                add(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MILLISECOND, -1)
            }.timeInMillis
            return calendarStart to calendarEnd
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startDate)
        dest.writeLong(endDate)
        dest.writeInt(type)
    }
}
