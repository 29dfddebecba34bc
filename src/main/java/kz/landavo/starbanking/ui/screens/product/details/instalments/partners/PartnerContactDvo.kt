/*
 * Parcelable contact entry made of four strings (value, type, link, logo). They are written and
 * read back in one fixed order.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable

data class PartnerContactDvo(

    val value : String,
    val type : String,
    val link : String,
    val logo : String,

    ) : Parcelable {

    /**
     * Each !! throws if the parcel holds a null string at that position. Reads must therefore stay
     * in the same order as the writes in writeToParcel.
     */
    constructor(parcel : Parcel) : this(
        value = parcel.readString()!!,
        type = parcel.readString()!!,
        link = parcel.readString()!!,
        logo = parcel.readString()!!
    )

    companion object CREATOR : Parcelable.Creator<PartnerContactDvo>{
        // These are the known values for the type field. The field itself is a free string, and
        // nothing here checks it against these values.
        const val EMAIL_TYPE = "email"
        const val PHONE_TYPE = "phone"
        const val WHATSAPP_TYPE = "whatsapp"

        override fun createFromParcel(parcel: Parcel): PartnerContactDvo = PartnerContactDvo(parcel)

        override fun newArray(size: Int): Array<PartnerContactDvo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(type)
        dest.writeString(link)
        dest.writeString(logo)
    }

}
