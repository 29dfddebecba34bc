/*
 * Carries a product id between screens as a Parcelable, writing and reading only that one Long.
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment

import android.os.Parcel
import android.os.Parcelable

class RepayInstallmentLauncher(
        val productId: Long
) : Parcelable {

    /**
     * Writes productId alone, so createFromParcel must read exactly one Long back in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
    }

    override fun describeContents() = 0

    companion object {
        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<RepayInstallmentLauncher> = object : Parcelable.Creator<RepayInstallmentLauncher> {

            override fun createFromParcel(parcel: Parcel): RepayInstallmentLauncher {
                return RepayInstallmentLauncher(parcel.readLong())
            }

            override fun newArray(size: Int): Array<RepayInstallmentLauncher?> {
                return arrayOfNulls<RepayInstallmentLauncher>(size)
            }
        }
    }
}
