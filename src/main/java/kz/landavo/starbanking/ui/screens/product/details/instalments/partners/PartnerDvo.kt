/*
 * Parcelable partner row with display strings, an optional icon request, nested entries and a
 * check flag, reported under the ITEM type code. The parcel constructor reads by position in
 * exactly the order writeToParcel writes: id, six strings, icon, content count plus entries, then
 * the flag. Nested contents can be any PartnerAdapterItem, so each is written with its class name
 * and restored through the class loader.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class PartnerDvo(
    override val id: Long,
    val name: String,
    val installment: String,
    val category: String,
    val cashback: String,
    val site: String,
    val info: String,
    val icon: ImageLoader.RequestBuilder? = null,
    val contents: List<PartnerAdapterItem>,
    var isChecked: Boolean = false
) : PartnerAdapterItem {

    override val typePartnerAdapter: Int
        get() = PartnerAdapterItem.ITEM

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(PartnerDvo::class.java.classLoader),
        mutableListOf<PartnerAdapterItem>().apply {
            for(i in 0 until parcel.readInt()){
                // Each element comes back as the concrete class recorded when it was written, for
                // example PartnerAddressDvo or PartnerDetailContactDvo. The !! rejects a null
                // element.
                add(parcel.readParcelable(PartnerDvo::class.java.classLoader)!!)
            }
        },
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(installment)
        dest.writeString(category)
        dest.writeString(cashback)
        dest.writeString(site)
        dest.writeString(info)
        dest.writeParcelable(icon, flags)
        dest.writeInt(contents.size)
        contents.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(if(isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PartnerDvo> {
        override fun createFromParcel(parcel: Parcel): PartnerDvo = PartnerDvo(parcel)

        override fun newArray(size: Int): Array<PartnerDvo?> = arrayOfNulls(size)
    }

}
