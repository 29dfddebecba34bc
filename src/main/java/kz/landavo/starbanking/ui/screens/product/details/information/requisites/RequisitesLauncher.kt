/*
 * Carries a product id and its requisites behavior into the requisites screen as a Parcelable.
 * writeToParcel writes the id and then the behavior, and CREATOR reads them back in that same
 * order, so the two must change together. The behavior is itself written as a Parcelable and is
 * asserted non-null when read.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.requisites

import android.os.Parcel
import android.os.Parcelable

class RequisitesLauncher(
    val productId: Long,
    val behavior: CreditRequisitesBehavior
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeParcelable(behavior, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequisitesLauncher> = object : Parcelable.Creator<RequisitesLauncher> {
            override fun createFromParcel(parcel: Parcel): RequisitesLauncher {
                return RequisitesLauncher(
                        productId = parcel.readLong(),
                        behavior = parcel.readParcelable(RequisitesLauncher::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<RequisitesLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
