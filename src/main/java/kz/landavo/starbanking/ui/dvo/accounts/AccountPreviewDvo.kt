/*
 * Holds an account's id, name, IBAN and total as strings and implements Parcelable, so an instance
 * can be written into a Parcel and rebuilt from it as a new object with the same four values.
 */
package kz.landavo.starbanking.ui.dvo.accounts

import android.os.Parcel
import android.os.Parcelable

class AccountPreviewDvo(
    val id: String,
    var accountName: String = "",
    var accountIban: String = "",
    var accountTotal: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Strings are read back by position, so this order must match the four reads in
            // createFromParcel.
            writeString(id)
            writeString(accountName)
            writeString(accountIban)
            writeString(accountTotal)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountPreviewDvo> = object : Parcelable.Creator<AccountPreviewDvo> {
            // The `!!` calls hold because every property is a non-null String, so each written
            // value is non-null.
            override fun createFromParcel(source: Parcel): AccountPreviewDvo = AccountPreviewDvo(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
            override fun newArray(size: Int): Array<AccountPreviewDvo?> = arrayOfNulls(size)
        }
    }
}
