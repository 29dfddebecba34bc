/*
 * Carries the product id and IBAN into the onboarding screen, flattening them to an Android Parcel
 * and rebuilding them from one.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

import android.os.Parcel
import android.os.Parcelable

class CreditRepaymentOnBoardingLauncher(
        val productId: Long,
        val iban: String
) : Parcelable {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        @JvmField val CREATOR: Parcelable.Creator<CreditRepaymentOnBoardingLauncher> = object : Parcelable.Creator<CreditRepaymentOnBoardingLauncher> {
            // Reads the fields in the same order writeToParcel writes them, the long first and
            // then the string; changing one order without the other would corrupt the restored
            // values.
            override fun createFromParcel(source: Parcel): CreditRepaymentOnBoardingLauncher = CreditRepaymentOnBoardingLauncher(
                    source.readLong(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<CreditRepaymentOnBoardingLauncher?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
        dest.writeString(iban)
    }
}
