/*
 * Carries the requisites screen's arguments, which are the product id, product type, a
 * RequisiteBehavior and whether the title shows. It implements Parcelable so these arguments can
 * be written into and rebuilt from a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.requisites

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.RequisiteBehavior

class RequisitesLauncher(
    val productId: Long,
    val productType: Int,
    val behavior: RequisiteBehavior,
    val showTitle: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel exactly. showTitle is stored
     * as an Int, 1 for true and 0 for false, and read back as true for any nonzero value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeInt(productType)
        out.writeParcelable(behavior, flags)
        out.writeInt(if (showTitle) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object: Parcelable.Creator<RequisitesLauncher> {
            // If the parcel holds a null behavior, the !! throws.
            override fun createFromParcel(parcel: Parcel) = RequisitesLauncher(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readParcelable<RequisiteBehavior>(RequisitesLauncher::class.java.classLoader)!!,
                parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<RequisitesLauncher?> = arrayOfNulls(size)
        }

        const val EXTRA_REQUISITES = "extra requisites launcher"
    }
}
