/*
 * Parcelable value holding an account, an optional currency, a bank and an optional recipient; a
 * present recipient marks the transfer internal. Fields are written and read in one fixed order,
 * with the bank embedded inline and the recipient placed behind an int presence marker.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo

import android.os.Parcel
import android.os.Parcelable

data class Account3pDvo(
    val account: String,
    val currency: String?,
    val bankDvo: BankDvo,
    val recipientDvo: RecipientDvo?
) : Parcelable {

    val direction: String get() = if (isInternal()) "INTERNAL" else "EXTERNAL"

    fun isInternal() = recipientDvo != null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Account3pDvo> = object : Parcelable.Creator<Account3pDvo> {
            override fun createFromParcel(parcel: Parcel) = Account3pDvo(
                parcel.readString()!!,
                parcel.readString(),
                BankDvo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    RecipientDvo.CREATOR.createFromParcel(parcel)
                }
            )

            override fun newArray(size: Int): Array<Account3pDvo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // This order must match createFromParcel exactly, because a Parcel stores no field
            // names.
            writeString(account)
            writeString(currency)
            bankDvo.writeToParcel(this, flags)
            recipientDvo?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }
}
