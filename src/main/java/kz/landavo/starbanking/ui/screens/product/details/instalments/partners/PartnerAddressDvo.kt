/*
 * Parcelable entry that holds a partner's address lines under the ITEM_ADDRESS type code. The
 * parcel constructor reads the id and then the list, the same order writeToParcel writes them.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable

data class PartnerAddressDvo(

    override val id: Long = 0,
    val addresses: List<String>,

    ) : PartnerAdapterItem {

    override val typePartnerAdapter: Int
        get() = PartnerAdapterItem.ITEM_ADDRESS

    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        addresses = parcel.createStringArrayList()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeStringList(addresses)
    }

    companion object CREATOR : Parcelable.Creator<PartnerAddressDvo> {
        override fun createFromParcel(parcel: Parcel): PartnerAddressDvo =
            PartnerAddressDvo(parcel)

        override fun newArray(size: Int): Array<PartnerAddressDvo?> =
            arrayOfNulls(size)
    }

}
