/*
 * Represents one country row for the adapter, with a code, a display name and a mutable selected
 * flag, and is parcelable so it can be passed between screens in intents.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.transfers.income.country.adapter.CountryAdapterItem

class CountryDvo(val code: String, val name: String, var selected: Boolean = false) : Parcelable,
    CountryAdapterItem {

    override val typeCountryAdapterItem: Int get() = CountryAdapterItem.COUNTRY_ITEM

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryDvo> {
            override fun createFromParcel(parcel: Parcel): CountryDvo = CountryDvo(parcel)
            override fun newArray(size: Int): Array<CountryDvo?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them: code, name, then the flag as an int
     * where any nonzero value means true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeInt(if (selected) 1 else 0)
    }

}
