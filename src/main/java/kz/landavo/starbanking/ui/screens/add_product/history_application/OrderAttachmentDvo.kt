/*
 * Parcelable pair of an attachment's id and name, written and read back by hand in a fixed order.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.os.Parcel
import android.os.Parcelable

data class OrderAttachmentDvo(
    val id: String,
    val name: String
) : Parcelable {
    /**
     * Field order must match createFromParcel; both strings are read back with !! as non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are set.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderAttachmentDvo> {
            // Both fields are strings, so swapping these two reads would silently exchange id and
            // name.
            override fun createFromParcel(parcel: Parcel) =
                OrderAttachmentDvo(
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<OrderAttachmentDvo>(size)
        }
    }
}
