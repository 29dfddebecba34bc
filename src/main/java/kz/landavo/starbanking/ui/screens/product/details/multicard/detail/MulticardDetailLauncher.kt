/*
 * Carries a single product id to the multicard detail screen as a Parcelable. writeToParcel writes
 * the one long, and CREATOR reads it back the same way.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.detail

import android.os.Parcel
import android.os.Parcelable

class MulticardDetailLauncher(
    val productId: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(this.productId)
    }

    companion object CREATOR : Parcelable.Creator<MulticardDetailLauncher> {
        override fun newArray(size: Int): Array<MulticardDetailLauncher?> = arrayOfNulls(size)
        override fun createFromParcel(parcel: Parcel): MulticardDetailLauncher = MulticardDetailLauncher(parcel.readLong())
    }

}
