/*
 * Carries the initial filter list and a first-time flag into the dialog's arguments as one
 * Parcelable. The list is flattened by hand into a count followed by each entry, so writeToParcel
 * and CREATOR must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter

import android.os.Parcel
import android.os.Parcelable

class PartnersFilterLauncher(val filterList: List<PartnersFilterDvo>, val isFirstTime: Boolean) : Parcelable {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        fun create(filterList: List<PartnersFilterDvo>, isFirstTime: Boolean): PartnersFilterLauncher {
            return PartnersFilterLauncher(
                filterList,
                isFirstTime
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PartnersFilterLauncher> = object : Parcelable.Creator<PartnersFilterLauncher> {
            override fun createFromParcel(parcel: Parcel): PartnersFilterLauncher {
                // For two entries the parcel holds the count 2, then the flag and name for each
                // entry, then the first-time flag. An empty list writes 0, and the loop is
                // skipped.
                val filterSize = parcel.readInt()
                val filterList = ArrayList<PartnersFilterDvo>(filterSize)
                for (i in 0 until filterSize) {
                    filterList.add(PartnersFilterDvo.createFromParcel(parcel))
                }
                val isFirstTime = parcel.readInt() != 0
                return PartnersFilterLauncher(filterList, isFirstTime)
            }

            override fun newArray(size: Int): Array<PartnersFilterLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many entries to read before it reads
        // the trailing flag.
        dest.writeInt(filterList.size)
        filterList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFirstTime) 1 else 0)
    }
}
