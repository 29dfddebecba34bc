/*
 * Carries the offer id to the details screen as a Parcelable. writeToParcel writes just offersId
 * as an int and CREATOR reads one int back into a new launcher, so any added field must be written
 * and read in the same order in both.
 */
package kz.landavo.starbanking.ui.screens.more.offers.details

import android.os.Parcel
import android.os.Parcelable

class OffersDetailLauncher(val offersId: Int) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(offersId)
    }

    companion object {
        const val EXTRA_OFFERS_DETAIL = "extra_offers_detail"

        @JvmField
        val CREATOR: Parcelable.Creator<OffersDetailLauncher> =
            object : Parcelable.Creator<OffersDetailLauncher> {
                override fun createFromParcel(source: Parcel): OffersDetailLauncher {
                    return OffersDetailLauncher(source.readInt())
                }

                override fun newArray(size: Int): Array<OffersDetailLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
