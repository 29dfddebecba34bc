/*
 * Carries a start date and an end date as Long values, plus an integer mode, through a Parcel. The
 * companion holds the CREATOR that rebuilds it and the extra key that names its bundle entry.
 */
package kz.landavo.starbanking.ui.screens.product.details.datepicker

import android.os.Parcel
import android.os.Parcelable

class DatePickerLauncher(val startDate: Long, val endDate: Long, val mode: Int) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(startDate)
        dest.writeLong(endDate)
        dest.writeInt(mode)
    }

    companion object {
        const val EXTRA_DATE_PICKER = "extra date_picker"

        @JvmField
        val CREATOR: Parcelable.Creator<DatePickerLauncher> = object : Parcelable.Creator<DatePickerLauncher> {
            // Reads two longs then one int, matching the order writeToParcel writes them;
            // reordering either side would silently swap startDate and endDate.
            override fun createFromParcel(source: Parcel): DatePickerLauncher = DatePickerLauncher(
                    source.readLong(),
                    source.readLong(),
                    source.readInt())

            override fun newArray(size: Int): Array<DatePickerLauncher?> = arrayOfNulls(size)
        }
    }
}
