/*
 * Carries the product id and the repayment amount into the full-repay screen as a Parcelable.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import android.os.Parcel
import android.os.Parcelable

class CreditFullRepayLauncher(
    val productId: Long,
    val amount: Double
) : Parcelable {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditFullRepayLauncher> {
            override fun createFromParcel(parcel: Parcel) = CreditFullRepayLauncher(
                productId = parcel.readLong(),
                amount = parcel.readDouble()
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditFullRepayLauncher>(size)
        }
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Writes productId first and amount second. createFromParcel reads them in that same order,
     * and swapping either side would misread both values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeDouble(amount)
    }
}
