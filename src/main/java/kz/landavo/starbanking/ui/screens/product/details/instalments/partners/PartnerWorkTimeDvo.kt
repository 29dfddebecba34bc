/*
 * Holds a partner's working-hours lines as a list item and parcels it as an id followed by a
 * string list.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable

data class PartnerWorkTimeDvo(
    override val id: Long = 0L,
    val workTimes: List<String>
) : PartnerAdapterItem, Parcelable{
    /**
     * Every instance reports the ITEM_WORKTIME constant of PartnerAdapterItem.
     */
    override val typePartnerAdapter: Int = PartnerAdapterItem.ITEM_WORKTIME

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeStringList(workTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerWorkTimeDvo> {
        override fun createFromParcel(parcel: Parcel): PartnerWorkTimeDvo {
            // createStringArrayList returns null only when a null list was written;
            // writeStringList always gets the non-null workTimes, so an empty list comes back
            // empty and the !! holds.
            return PartnerWorkTimeDvo(
                parcel.readLong(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<PartnerWorkTimeDvo?> {
            return arrayOfNulls(size)
        }
    }
}
