/*
 * Holds the account id that the card design screen works on and parcels it as a single long, so
 * writeToParcel and createFromParcel must both read and write only that one field.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import android.os.Parcel
import android.os.Parcelable

class CardDesignLauncher(val accountId: Long) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountId)
    }

    companion object CREATOR : Parcelable.Creator<CardDesignLauncher> {
        override fun createFromParcel(parcel: Parcel): CardDesignLauncher {
            return CardDesignLauncher(parcel.readLong())
        }

        override fun newArray(size: Int): Array<CardDesignLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
