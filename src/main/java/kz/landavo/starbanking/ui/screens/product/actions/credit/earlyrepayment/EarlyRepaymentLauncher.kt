/*
 * Carries the product id, IBAN and an optional prefilled amount to the repayment screen, and
 * writes them to a Parcel and reads them back by hand.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.earlyrepayment

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.Amount

class EarlyRepaymentLauncher(
        val productId: Long,
        val iban: String,
        val amount: Amount? = null
) : Parcelable {

    /**
     * The write order (long, string, parcelable) must match the read order in createFromParcel, or
     * the fields come back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeString(iban)
        parcel.writeParcelable(amount, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EarlyRepaymentLauncher> {
            override fun createFromParcel(parcel: Parcel): EarlyRepaymentLauncher {
                // The IBAN !! throws if the parcel holds a null string there, and the amount's
                // class is resolved with this class's loader; a null amount comes back as null.
                return EarlyRepaymentLauncher(
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readParcelable(EarlyRepaymentLauncher::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<EarlyRepaymentLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }

}
