/*
 * Bundles the selected country code with the full country list so the selection screen receives
 * both in one intent extra.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country

import android.os.Parcel
import android.os.Parcelable

class CountryLauncher(
    val selectedCountry: String,
    val countries: List<CountryDvo>
) : Parcelable {

    companion object {
        const val LAUNCHER = "country launcher"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CountryLauncher> {
            override fun createFromParcel(parcel: Parcel) = CountryLauncher(parcel)
            override fun newArray(size: Int) = arrayOfNulls<CountryLauncher>(size)
        }
    }

    /**
     * Mirrors writeToParcel: the code string, then a count, then that many CountryDvo records
     * decoded through CountryDvo.CREATOR; for example, a list of 3 writes 3 followed by three
     * code, name and flag groups.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<CountryDvo>(size).apply {
                for (i in 0 until size) add(
                    CountryDvo.CREATOR.createFromParcel(parcel)
                )
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedCountry)
        parcel.writeInt(countries.size)

        countries.forEach { it.writeToParcel(parcel, flags) }
    }
}
