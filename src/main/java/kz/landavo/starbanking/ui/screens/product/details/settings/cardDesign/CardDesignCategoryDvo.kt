/*
 * Holds one card design category as a list item, with a mutable selection flag, and writes itself
 * to a Parcel and rebuilds itself from one.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class CardDesignCategoryDvo(
        val id: Int,
        val image: ImageLoader.RequestBuilder,
        val name: String,
        var isChecked: Boolean
) : IAdapterItem, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go out as id, image, name, then the flag as 1 or 0, and createFromParcel must read
     * them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeParcelable(image, flags)
        out.writeString(name)
        out.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CardDesignCategoryDvo> {
        override fun createFromParcel(parcel: Parcel): CardDesignCategoryDvo {
            // Any nonzero int reads as checked; a null image or name throws through !!.
            return CardDesignCategoryDvo(
                    parcel.readInt(),
                    parcel.readParcelable(CardDesignCategoryDvo::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<CardDesignCategoryDvo?> =
            arrayOfNulls(size)
    }
}
