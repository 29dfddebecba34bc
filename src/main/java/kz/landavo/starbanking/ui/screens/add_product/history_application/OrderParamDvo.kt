/*
 * Holds a hint and value pair for an order and parcels both strings in the order they are read
 * back.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.os.Parcel
import android.os.Parcelable

data class OrderParamDvo(
    val hint: String,
    val value: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hint)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderParamDvo> {
            // Reads hint then value to match writeToParcel. Changing the order on one side would
            // swap the two fields.
            override fun createFromParcel(parcel: Parcel) =
                OrderParamDvo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<OrderParamDvo>(size)
        }
    }
}
