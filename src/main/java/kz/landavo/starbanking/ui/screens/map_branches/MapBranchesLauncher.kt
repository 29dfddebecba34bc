/*
 * Parcelable holder of the branch id that opens the branch map. It is written to and read from a
 * parcel as a single int, so writeToParcel and createFromParcel must stay in step if fields are
 * added.
 */
package kz.landavo.starbanking.ui.screens.map_branches

import android.os.Parcel
import android.os.Parcelable

class MapBranchesLauncher(
    val branchId: Int
) : Parcelable {
    companion object {
        /**
         * Bundle key under which the fragment keeps this launcher in its arguments.
         */
        const val BRANCH_ID = "branch_id"

        @JvmField
        val CREATOR: Parcelable.Creator<MapBranchesLauncher> =
            object : Parcelable.Creator<MapBranchesLauncher> {
                override fun createFromParcel(source: Parcel): MapBranchesLauncher {
                    return MapBranchesLauncher(source.readInt())
                }

                override fun newArray(size: Int): Array<MapBranchesLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(branchId)
    }
}
