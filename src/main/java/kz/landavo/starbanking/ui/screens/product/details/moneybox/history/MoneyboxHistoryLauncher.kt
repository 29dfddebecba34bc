/*
 * Carries a product id and a card statements behavior through a Parcel, so the history fragment
 * can receive both from its argument bundle.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.history

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior

class MoneyboxHistoryLauncher(
        val productId: Long,
        val behavior: CardStatementsBehavior
): Parcelable  {
    /**
     * Returns 0 because the parcel holds only a long and a nested parcelable, with no special
     * objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: productId first, then the behavior as a
     * parcelable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeParcelable(behavior, flags)
    }

    companion object CREATOR : Parcelable.Creator<MoneyboxHistoryLauncher> {
        /**
         * Reads the id, then the behavior, using CardStatementsBehavior's class loader; the result
         * is asserted non-null.
         */
        override fun createFromParcel(parcel: Parcel): MoneyboxHistoryLauncher {
            return MoneyboxHistoryLauncher(
                parcel.readLong(),
                parcel.readParcelable(CardStatementsBehavior::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<MoneyboxHistoryLauncher?> = arrayOfNulls(size)
    }
}
