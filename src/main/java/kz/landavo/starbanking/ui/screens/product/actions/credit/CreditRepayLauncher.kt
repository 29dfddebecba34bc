/*
 * Carries the product id and type needed to open the credit repayment screen. writeToParcel writes
 * the long and then the int, and createFromParcel reads them in that same order. Changing the
 * order on only one side would misread the values.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit

import android.os.Parcel
import android.os.Parcelable

class CreditRepayLauncher(val productId: Long, val productType: Int): Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeInt(productType)
    }

    companion object {
        const val LAUNCHER = "LAUNCHER_EXTRA"
        @JvmField val CREATOR = object : Parcelable.Creator<CreditRepayLauncher> {
            override fun createFromParcel(parcel: Parcel): CreditRepayLauncher
                            = CreditRepayLauncher(parcel.readLong(), parcel.readInt())

            override fun newArray(size: Int): Array<CreditRepayLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
