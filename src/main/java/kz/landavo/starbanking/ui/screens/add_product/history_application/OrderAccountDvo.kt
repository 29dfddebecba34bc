/*
 * Holds one account shown for an order and passes it between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order, and subValue gives the text to
 * display.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.extension.mask

data class OrderAccountDvo(
    val id: String,
    val name: String,
    val value: String,
    val paysys: ImageLoader.RequestBuilder?,
    val type: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(value)
        // writeParcelable accepts null, and readParcelable then returns null, which fits the
        // nullable paysys.
        parcel.writeParcelable(paysys, flags)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderAccountDvo> {
            // Fields are read in the order they were written. A null string read back would throw
            // at !!.
            override fun createFromParcel(parcel: Parcel) =
                OrderAccountDvo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(OrderAccountDvo::class.java.classLoader),
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<OrderAccountDvo>(size)
        }
    }

    // Card numbers are shown masked
    fun subValue() = if (type == "card") value.mask() else value

}
