/*
 * Carries a product id and a Calendar date between screens as a Parcelable, writing the id as a
 * long and the date as a serialized object.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

class ExpiredCashbacksLauncher(
    val productId: Long,
    val date: Calendar
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeSerializable(date)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpiredCashbacksLauncher> {

            override fun createFromParcel(parcel: Parcel): ExpiredCashbacksLauncher {
                val productId = parcel.readLong()
                // Fields are read back in the same order writeToParcel wrote them, and the
                // Serializable result is cast back to Calendar.
                val date = parcel.readSerializable() as Calendar
                return ExpiredCashbacksLauncher(productId, date)
            }

            override fun newArray(size: Int) = kotlin.arrayOfNulls<ExpiredCashbacksLauncher>(size)
        }

        const val LAUNCHER = "LAUNCHER"
    }
}
