/*
 * Carries a service id into the invoices fragment's arguments as a Parcelable; writeToParcel
 * stores only serviceId and the creator reads it back.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices

import android.os.Parcel
import android.os.Parcelable

class UtilityInvoicesLauncher(val serviceId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UtilityInvoicesLauncher> {

        override fun createFromParcel(parcel: Parcel): UtilityInvoicesLauncher {
            // The !! relies on writeToParcel having stored the non-null serviceId.
            return UtilityInvoicesLauncher(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UtilityInvoicesLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
