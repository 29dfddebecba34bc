/*
 * Holds one bank branch's display data and flattens it into a Parcel so it can be passed between
 * Android components. The private constructor rebuilds an instance by reading fields in exactly
 * the order writeToParcel writes them, and CREATOR is the static hook Android uses to call that
 * constructor.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches

import android.os.Parcel
import android.os.Parcelable

data class BankBranchDvo(val id: Int, val description: String, val address: String, val latitude: Double,
                    val longitude: Double, val distance: String, val type: String, val code: String,
                    val working: Boolean, val workingHours: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankBranchDvo> = object : Parcelable.Creator<BankBranchDvo> {
            override fun createFromParcel(parcel: Parcel): BankBranchDvo {
                return BankBranchDvo(parcel)
            }

            override fun newArray(size: Int): Array<BankBranchDvo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads must match writeToParcel field for field; swapping two reads of the same type would
     * silently mix values. The !! throws if a null string arrives.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!) {
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(address)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(distance)
        parcel.writeString(type)
        parcel.writeString(code)
        // Parcel has no boolean write here, so working is stored as 1 or 0 and read back as
        // nonzero meaning true.
        parcel.writeInt(if (working) 1 else 0)
        parcel.writeString(workingHours)
    }
}
