/*
 * A Parcelable for opening payment search that has no fields. writeToParcel writes one int and the
 * Parcel constructor reads back exactly one int, so the parcel stays aligned for whatever is read
 * after it.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Parcel
import android.os.Parcelable

class PaymentsSearchLauncher() : Parcelable {

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentsSearchLauncher> {
        override fun createFromParcel(parcel: Parcel): PaymentsSearchLauncher {
            return PaymentsSearchLauncher(parcel)
        }

        override fun newArray(size: Int): Array<PaymentsSearchLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
