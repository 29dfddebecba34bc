/*
 * Carries the arguments for opening the payment provider screen through a Parcel: a required
 * service id, optional template, regular-payment and product ids, and a regular flag. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Each nullable Long
 * is preceded by a 1/0 int that tells the reader whether a long follows.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Parcel
import android.os.Parcelable

class PaymentsProvidersLauncher(
    val serviceId: String, val templateId: String? = null, val regularId: Long? = null,
    val isRegular: Boolean = false, val productId: Long? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readLong() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(templateId)
        if (regularId != null) {
            parcel.writeInt(1)
            parcel.writeLong(regularId)
        } else parcel.writeInt(0)
        parcel.writeInt(if (isRegular) 1 else 0)
        if (productId != null) {
            parcel.writeInt(1)
            parcel.writeLong(productId)
        } else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentsProvidersLauncher> {
        override fun createFromParcel(parcel: Parcel): PaymentsProvidersLauncher {
            return PaymentsProvidersLauncher(parcel)
        }

        override fun newArray(size: Int): Array<PaymentsProvidersLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
