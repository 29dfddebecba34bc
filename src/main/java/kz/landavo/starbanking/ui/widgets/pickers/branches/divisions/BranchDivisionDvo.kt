/*
 * Holds one division's number, description and coordinates, and writes them to or reads them from
 * a Parcel so the object can be passed between Android components.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches.divisions

import android.os.Parcel
import android.os.Parcelable

data class BranchDivisionDvo(
    val pdivision: Int,
    val description: String,
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them, and a null description throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pdivision)
        parcel.writeString(description)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BranchDivisionDvo> {
        override fun createFromParcel(parcel: Parcel): BranchDivisionDvo {
            return BranchDivisionDvo(parcel)
        }

        override fun newArray(size: Int): Array<BranchDivisionDvo?> {
            return arrayOfNulls(size)
        }
    }
}
