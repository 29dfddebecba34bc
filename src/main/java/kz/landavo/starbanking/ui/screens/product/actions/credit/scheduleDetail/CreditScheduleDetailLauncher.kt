/*
 * Carries one schedule item to the detail fragment. The item's fields are written straight into
 * the launcher's parcel rather than as a nested Parcelable, so reading must call the item's
 * CREATOR directly.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.scheduleDetail

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.dvo.creditschedule.CreditScheduleItemDvo

data class CreditScheduleDetailLauncher(
    val itemDvo: CreditScheduleItemDvo
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No class name or marker goes into the parcel; only the item's own data is written.
        itemDvo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditScheduleDetailLauncher> {
            override fun createFromParcel(parcel: Parcel) = CreditScheduleDetailLauncher(
                CreditScheduleItemDvo.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<CreditScheduleDetailLauncher?>(size)
        }
    }
}
