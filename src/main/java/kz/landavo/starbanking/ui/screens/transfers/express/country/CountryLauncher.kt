package kz.landavo.starbanking.ui.screens.transfers.express.country

import android.os.Parcel
import android.os.Parcelable

/**
 * What the Western Union country (or currency) list shows: the entries, the current one flagged
 * selected, and the screen title.
 */
class CountryLauncher(
    val countries: List<CountryDvo>,
    val title: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryLauncher> {
            override fun createFromParcel(parcel: Parcel) = CountryLauncher(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CountryLauncher>(size)
        }
    }

    /**
     * Mirrors writeToParcel: a count, that many CountryDvo records, then the title.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<CountryDvo>(size).apply {
                for (i in 0 until size) add(CountryDvo.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(countries.size)
        countries.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
    }
}
