/*
 * Carries the phone, BIC and clickability flag for a receiver account behavior and makes them
 * Parcelable. Fields are written and read back in one fixed order: phone, BIC, then the flag as 1
 * or 0.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountsCrBehavior

class TransferPhoneAccountCrBehavior(
        val phone: String = "",
        val bic: String = "",
        val canClickable: Boolean = true
        ) : AccountsCrBehavior, Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(phone)
                parcel.writeString(bic)
                parcel.writeInt(if (canClickable) 1 else 0)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<TransferPhoneAccountCrBehavior> {
                override fun createFromParcel(parcel: Parcel): TransferPhoneAccountCrBehavior {
                        // Both strings are never null when written, which the !! reads rely on;
                        // the read order must match writeToParcel.
                        return TransferPhoneAccountCrBehavior(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt() != 0
                        )
                }

                override fun newArray(size: Int): Array<TransferPhoneAccountCrBehavior?> {
                        return arrayOfNulls(size)
                }
        }
}
