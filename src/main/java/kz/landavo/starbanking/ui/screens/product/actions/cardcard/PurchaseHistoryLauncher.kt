/*
 * Carries the product id and currency needed to open the purchase history screen, packed as a
 * Parcelable. The writer stores a long and then a string, and the creator must read them in that
 * same order.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard

import android.os.Parcel
import android.os.Parcelable

class PurchaseHistoryLauncher (
    val productId : Long,
    val productCurrency : String
    ) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeString(productCurrency)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseHistoryLauncher> =
            object : Parcelable.Creator<PurchaseHistoryLauncher> {
                // If readString returns null, as it does for an absent currency, !! throws instead
                // of building a launcher.
                override fun createFromParcel(parcel: Parcel): PurchaseHistoryLauncher {
                    return PurchaseHistoryLauncher(
                        parcel.readLong(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PurchaseHistoryLauncher?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * String key constant, which nothing in this class reads.
         */
        const val LAUNCHER = "LAUNCHER_EXTRA"

    }
}
