/*
 * Parcelable entry that groups a partner's contacts and social links under the ITEM_CONTACT type
 * code. Each list is written as a size followed by its elements, which are flattened directly
 * through their own writeToParcel. The parcel constructor reads each count and then that many
 * elements through the element type's creator.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable

data class PartnerDetailContactDvo(
    override val id: Long = 0,
    val contacts : List<PartnerContactDvo>,
    val socials : List<PartnerSocialDvo>
) : PartnerAdapterItem {

    override val typePartnerAdapter: Int
        get() = PartnerAdapterItem.ITEM_CONTACT

    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        contacts = mutableListOf<PartnerContactDvo>().apply {
            // The range end is evaluated once when the loop starts, so readInt consumes only the
            // count. For example, a written 2 gives exactly two PartnerContactDvo reads before the
            // socials count is read.
            for(i in 0 until parcel.readInt()){
                add(PartnerContactDvo.createFromParcel(parcel))
            }
        },
        socials = mutableListOf<PartnerSocialDvo>().apply {
            for(i in 0 until parcel.readInt()){
                add(PartnerSocialDvo.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(contacts.size)
        // Elements are written with no class name or null marker, so the reader has to know the
        // element type. That is why the constructor calls the concrete createFromParcel methods
        // directly.
        contacts.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(socials.size)
        socials.forEach { it.writeToParcel(dest, flags) }

    }

    companion object CREATOR : Parcelable.Creator<PartnerDetailContactDvo> {
        override fun createFromParcel(parcel: Parcel): PartnerDetailContactDvo =
            PartnerDetailContactDvo(parcel)

        override fun newArray(size: Int): Array<PartnerDetailContactDvo?> = arrayOfNulls(size)
    }
}
