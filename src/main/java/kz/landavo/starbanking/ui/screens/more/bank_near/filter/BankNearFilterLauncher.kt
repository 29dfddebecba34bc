/*
 * Carries a single flag, whether branches rather than ATMs are being filtered, as a Parcelable so
 * it can sit in a fragment's arguments bundle. The flag is written as an int, 1 or 0, and read
 * back through CREATOR.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter

import android.os.Parcel
import android.os.Parcelable

class BankNearFilterLauncher(
    val isBranchSelected: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isBranchSelected) 1 else 0)
    }

    companion object {
        /**
         * Used as the bundle key for the whole launcher object, not just the flag.
         */
        const val IS_BRANCH_SELECTED = "is_atm_selected"

        @JvmField
        val CREATOR: Parcelable.Creator<BankNearFilterLauncher> =
            object : Parcelable.Creator<BankNearFilterLauncher> {
                override fun createFromParcel(parcel: Parcel): BankNearFilterLauncher {
                    // Any nonzero int reads back as true, matching the 1 or 0 that writeToParcel
                    // writes.
                    return BankNearFilterLauncher(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<BankNearFilterLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
