package kz.landavo.starbanking.ui.screens.product.details.moneybox.history

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior

class MoneyboxHistoryLauncher(
        val productId: Long,
        val behavior: CardStatementsBehavior
): Parcelable  {
    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: productId first, then the behavior's own fields
     * with no type marker.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        behavior.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<MoneyboxHistoryLauncher> {
        override fun createFromParcel(parcel: Parcel): MoneyboxHistoryLauncher {
            // The behavior is read back with CardStatementsBehavior.CREATOR, so it must stay that
            // exact class.
            return MoneyboxHistoryLauncher(parcel.readLong(), CardStatementsBehavior.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MoneyboxHistoryLauncher?> = arrayOfNulls(size)
    }
}
