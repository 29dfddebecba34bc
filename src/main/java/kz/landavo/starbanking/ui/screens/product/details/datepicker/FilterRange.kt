/*
 * A parcelable date filter holding start and end instants in epoch milliseconds, the earliest and
 * latest allowed dates, a single-date flag and a weekend flag. By default it runs from one month
 * ago to now, and the latest date is the current day after setZeroTime, moved one day forward. The
 * lazy Calendar views are built from the stored milliseconds and are not written to the parcel, so
 * an unparcelled copy rebuilds them on first access.
 */
package kz.landavo.starbanking.ui.screens.product.details.datepicker

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.setZeroTime

data class FilterRange(
    val startMillis: Long = Calendar.getInstance().apply {
        /**
         * Calendar clamps the day to fit the month, so a default built on 31 March starts on the
         * last day of February at the current time of day.
         */
        add(Calendar.MONTH, -1)
    }.timeInMillis,
    val endMillis: Long = Calendar.getInstance().timeInMillis,
    val minDate: Date = Date(0L),
    val maxDate: Date = Calendar.getInstance()
        .apply { setZeroTime(); add(Calendar.DATE, 1) }.time,
    val singleDate: Boolean = false,
    val weekendSelectable: Boolean = true
) : Parcelable {

    // Built once, on first read, from startMillis via DateUtils.createFrom; the endSelectedDate
    // view works the same way from endMillis.
    val startSelectedDate: Calendar by lazy { DateUtils.createFrom(startMillis) }
    val endSelectedDate: Calendar by lazy { DateUtils.createFrom(endMillis) }

    // The write order (two longs, two serializable dates, two ints) must match the read order in
    // createFromParcel exactly, or every field after the first mismatch is read wrong.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startMillis)
        parcel.writeLong(endMillis)
        parcel.writeSerializable(minDate)
        parcel.writeSerializable(maxDate)
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (singleDate) 1 else 0)
        parcel.writeInt(if (weekendSelectable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<FilterRange> {
            override fun createFromParcel(parcel: Parcel): FilterRange {
                return FilterRange(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FilterRange?> {
                return arrayOfNulls(size)
            }
        }

    }

}
