/*
 * A stateless divider row for action lists. Its parcel form is a single int that is written as 1.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import android.os.Parcel
import android.os.Parcelable

class DividerDvo : ActionRow {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DividerDvo> {
            override fun createFromParcel(parcel: Parcel): DividerDvo {
                // The value is discarded, but reading it moves the parcel past this row so later
                // entries read from the right place.
                parcel.readInt()
                return DividerDvo()
            }

            override fun newArray(size: Int): Array<DividerDvo?> = arrayOfNulls(size)
        }
    }
}
