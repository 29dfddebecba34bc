/*
 * Holds a partner's free-text info as a list item and carries it across a Parcel, writing id then
 * info and reading them back in that same order.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable

data class PartnerInfoDvo(
    override val id: Long = 0L,
    val info: String
) : PartnerAdapterItem, Parcelable {
    /**
     * Fixed to the ITEM_INFO constant of PartnerAdapterItem, so every instance reports the same
     * item type.
     */
    override val typePartnerAdapter: Int = PartnerAdapterItem.ITEM_INFO

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerInfoDvo> {
        override fun createFromParcel(parcel: Parcel): PartnerInfoDvo {
            // Reads the long before the string to match the write order in writeToParcel; swapping
            // them would misread the parcel.
            return PartnerInfoDvo(
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PartnerInfoDvo?> {
            return arrayOfNulls(size)
        }
    }
}
