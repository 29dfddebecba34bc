/*
 * Wraps a PurchaseHistoryDvo as a Parcelable launcher. The wrapper adds no fields of its own, so
 * its parcel holds exactly what the wrapped dvo writes.
 */
package kz.landavo.starbanking.ui.screens.product.actions.cardcard.details

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.product.actions.cardcard.PurchaseHistoryDvo

class PurchaseHistoryDetailLauncher(val dvo: PurchaseHistoryDvo): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dvo.writeToParcel(dest, flags)
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        @JvmField val CREATOR = object : Parcelable.Creator<PurchaseHistoryDetailLauncher> {
            override fun createFromParcel(source: Parcel): PurchaseHistoryDetailLauncher {
                // Reading has to mirror writeToParcel. Only the dvo was written, so the dvo's own
                // CREATOR reads the whole record back.
                return PurchaseHistoryDetailLauncher(PurchaseHistoryDvo.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<PurchaseHistoryDetailLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
