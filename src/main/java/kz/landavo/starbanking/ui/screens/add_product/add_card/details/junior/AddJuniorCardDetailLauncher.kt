/*
 * Carries the product code, currency and account commission into the junior card form as a
 * Parcelable fragment argument.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details.junior

import android.os.Parcel
import android.os.Parcelable

class AddJuniorCardDetailLauncher(
    val productCode: String,
    val currency: String,
    val accountCommission: String
) : Parcelable {

    companion object {
        /**
         * Bundle key the fragment uses both to store this launcher and to read it back.
         */
        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR = object : Parcelable.Creator<AddJuniorCardDetailLauncher> {
            // Reads the three strings in the same order writeToParcel writes them. Changing only
            // one of the two orders would silently swap the values.
            override fun createFromParcel(parcel: Parcel) =
                AddJuniorCardDetailLauncher(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<AddJuniorCardDetailLauncher>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productCode)
        out.writeString(currency)
        out.writeString(accountCommission)
    }
}
