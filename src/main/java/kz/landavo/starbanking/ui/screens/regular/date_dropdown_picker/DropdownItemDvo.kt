/*
 * A title and value pair for dropdown entries, made Parcelable by hand: writeToParcel writes title
 * and then value, and CREATOR reads them back in that order.
 */
package kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker

import android.os.Parcel
import android.os.Parcelable

data class DropdownItemDvo(
    val title: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DropdownItemDvo> {
        override fun createFromParcel(parcel: Parcel): DropdownItemDvo {
            // The read order must match writeToParcel. The !! throws if either string read back is
            // null.
            return DropdownItemDvo(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DropdownItemDvo?> {
            return arrayOfNulls(size)
        }
    }
}
