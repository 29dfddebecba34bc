/*
 * Packs a list of card design categories into a Parcel and rebuilds it from one, writing the
 * element count first and then each category through the category's own parceling.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import android.os.Parcel
import android.os.Parcelable

class CardDesignFilterLauncher(val list: List<CardDesignCategoryDvo>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardDesignFilterLauncher> {
        override fun createFromParcel(parcel: Parcel): CardDesignFilterLauncher = with(parcel) {
            val list = mutableListOf<CardDesignCategoryDvo>()
            // The count read here is the one written first in writeToParcel and decides how many
            // categories are parsed, so an empty list writes 0 and comes back empty.
            repeat(parcel.readInt()) {
                list.add(CardDesignCategoryDvo.CREATOR.createFromParcel(parcel))
            }
            CardDesignFilterLauncher(list)
        }

        override fun newArray(size: Int): Array<CardDesignFilterLauncher?> = arrayOfNulls(size)
    }
}
