/*
 * Describes one social link of a partner, made of an optional logo request, a link and a name, and
 * flattens it into a Parcel in the order logo, link, name, which createFromParcel reads back in
 * the same order.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners

import android.os.Parcel
import android.os.Parcelable

import kz.landavo.starbanking.ui.base.images.ImageLoader

data class PartnerSocialDvo(
    val logo: ImageLoader.RequestBuilder?,
    val link: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null logo is written as a null marker, so the restored object also has a null logo.
        parcel.writeParcelable(logo, flags)
        parcel.writeString(link)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PartnerSocialDvo> {
        override fun createFromParcel(parcel: Parcel): PartnerSocialDvo {
            // The class loader of PartnerSocialDvo is used to instantiate the logo's Parcelable
            // class; the strings use !! because writeToParcel never writes null for them.
            return PartnerSocialDvo(
                parcel.readParcelable(PartnerSocialDvo::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PartnerSocialDvo?> {
            return arrayOfNulls(size)
        }
    }
}
