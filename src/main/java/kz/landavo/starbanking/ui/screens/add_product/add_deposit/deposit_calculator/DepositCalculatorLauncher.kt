/*
 * Carries a product id as a Parcelable. writeToParcel and CREATOR write and read that single
 * string, and the companion also holds a string key constant.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator

import android.os.Parcel
import android.os.Parcelable

class DepositCalculatorLauncher(val productId: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val EXTRA_DEPOSIT_CALCULATOR = "extra_deposit_calculator"

        @JvmField
        val CREATOR: Parcelable.Creator<DepositCalculatorLauncher> = object : Parcelable.Creator<DepositCalculatorLauncher> {
            override fun createFromParcel(parcel: Parcel): DepositCalculatorLauncher {
                return DepositCalculatorLauncher(parcel.readString())
            }

            override fun newArray(size: Int): Array<DepositCalculatorLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
