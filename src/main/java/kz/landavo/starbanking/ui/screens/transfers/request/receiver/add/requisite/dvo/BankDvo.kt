/*
 * Parcelable pair of bank name and bic. It is written as two strings and read back in the same
 * order. Account3pDvo embeds it inline with no marker, so the writer and reader must stay in step.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

import android.os.Parcel
import android.os.Parcelable

data class BankDvo(
    val name: String,
    val bic: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankDvo> = object : Parcelable.Creator<BankDvo> {
            override fun createFromParcel(parcel: Parcel) = BankDvo(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<BankDvo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(name)
            writeString(bic)
        }
    }
}
