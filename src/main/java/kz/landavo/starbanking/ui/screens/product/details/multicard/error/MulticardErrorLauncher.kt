package kz.landavo.starbanking.ui.screens.product.details.multicard.error

import android.os.Parcel
import android.os.Parcelable

/**
 * Only text is parcelled, as a single string. A new field must be added to writeToParcel and
 * createFromParcel in the same order.
 */
class MulticardErrorLauncher(
    val text: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.text)
    }

    companion object CREATOR : Parcelable.Creator<MulticardErrorLauncher> {
        override fun newArray(size: Int): Array<MulticardErrorLauncher?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): MulticardErrorLauncher = MulticardErrorLauncher(parcel.readString().orEmpty())
    }

}
