/*
 * Carries one product id from the caller into the bottom sheet through a Bundle, as a Parcelable.
 * writeToParcel writes the id as a single long and CREATOR reads it back, so any new field must be
 * written and read in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import android.os.Parcel
import android.os.Parcelable

class RepayInstallmentDetailsLauncher(val productId: Long) : Parcelable {
    companion object {
        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR = object : Parcelable.Creator<RepayInstallmentDetailsLauncher> {

            override fun createFromParcel(parcel: Parcel) = RepayInstallmentDetailsLauncher(
                productId = parcel.readLong()
            )

            override fun newArray(size: Int): Array<RepayInstallmentDetailsLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
    }
}
