/*
 * Carries a service id to the penalties screen through fragment arguments by writing it as the
 * only parcel field and reading it back in the same order.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.penalties

import android.os.Parcel
import android.os.Parcelable

class PddPenaltiesLauncher(val serviceId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PddPenaltiesLauncher> {
        override fun createFromParcel(parcel: Parcel): PddPenaltiesLauncher {
            // Throws if the parcel yields a null string.
            return PddPenaltiesLauncher(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PddPenaltiesLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
