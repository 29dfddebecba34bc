/*
 * Carries a chosen start and end Calendar as a Parcelable. DateRangePickerFragment builds one for
 * its range callback, and the companion rebuilds it from a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.datepicker

import android.os.Parcel
import android.os.Parcelable

import java.util.Calendar

class DatePickerResult(val startDate: Calendar, val endDate: Calendar) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each Calendar is written whole as a Serializable, which keeps its time zone and fields,
        // not just its time in millis.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
    }

    companion object {
        const val EXTRA_DATE_PICKER = "extra date_picker"

        @JvmField
        val CREATOR: Parcelable.Creator<DatePickerResult> = object : Parcelable.Creator<DatePickerResult> {
            // The casts follow write order, so the first value read becomes startDate; a null or
            // non-Calendar value makes the cast throw.
            override fun createFromParcel(source: Parcel): DatePickerResult = DatePickerResult(source.readSerializable() as Calendar,
                    source.readSerializable() as Calendar)

            override
            fun newArray(size: Int): Array<DatePickerResult?> = arrayOfNulls(size)
        }
    }
}
