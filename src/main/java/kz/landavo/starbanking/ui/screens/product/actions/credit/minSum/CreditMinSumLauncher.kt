/*
 * Carries the credit data that the minimum-sum bottom sheet needs, so it can be passed between
 * components as a Parcelable. writeToParcel and CREATOR must write and read the fields in the same
 * order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.minSum

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.data.model.entity.Amount

public class CreditMinSumLauncher(
    val productId: Long,
    val iban: String,
    val minAmount: Amount,
    val amount: Amount,
    val notificationId: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is the long id, then iban, the two Amounts (minimum first) and
     * notificationId, and createFromParcel reads them back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId);parcel.writeString(iban)
        parcel.writeParcelable(minAmount,flags);parcel.writeParcelable(amount,flags)
        parcel.writeString(notificationId)
    }

    public companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<CreditMinSumLauncher> {
                // Each !! throws if the parcel held null at that position, so none of these fields
                // can be null.
                override fun createFromParcel(parcel: Parcel) = CreditMinSumLauncher(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readParcelable<Amount>(CreditMinSumLauncher::class.java.classLoader)!!,
                    parcel.readParcelable<Amount>(CreditMinSumLauncher::class.java.classLoader)!!,
                    parcel.readString()!!,
                )

                // Builds the array of nulls that the Parcelable contract requires for array
                // creation.
                override fun newArray(size: Int) = arrayOfNulls<CreditMinSumLauncher?>(size)
            }
    }
}
