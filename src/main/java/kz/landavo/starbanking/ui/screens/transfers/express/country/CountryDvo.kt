/*
 * Holds one country row: a code, a display name and whether it is the selected choice. It can be
 * written to a Parcel and rebuilt in the same field order.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.country

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

data class CountryDvo(
    val code: String,
    val name: String,
    val isSelected: Boolean
) : IAdapterItem, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // The Boolean is stored as an Int, 1 for true. On read, any non-zero value gives true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CountryDvo> {
        override fun createFromParcel(parcel: Parcel): CountryDvo = CountryDvo(
            code = parcel.readString(),
            name = parcel.readString(),
            isSelected = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CountryDvo?> = arrayOfNulls(size)
    }
}
