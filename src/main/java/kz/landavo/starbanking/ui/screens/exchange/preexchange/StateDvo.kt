/*
 * A Parcelable value made of an id, a currency code defaulting to KZT and a message defaulting to
 * empty. It is written in the order id, currency, message and read back in the same order. On
 * reading, both strings are asserted non-null.
 */
package kz.landavo.starbanking.ui.screens.exchange.preexchange

import android.os.Parcel
import android.os.Parcelable

class StateDvo(
    val id: Int,
    val currency: String = "KZT",
    val message: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(currency)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StateDvo> {
        override fun createFromParcel(parcel: Parcel): StateDvo = StateDvo(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StateDvo?> = arrayOfNulls(size)
    }
}
