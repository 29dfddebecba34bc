/*
 * Parcelable launch arguments for the cash order screen, stored in the fragment's bundle under
 * LAUNCHER. productId defaults to null.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CashOrderLauncher(
    val limits: List<CashOrderLimit>,
    val productId: Long? = null
) : Parcelable {

    companion object {
        const val LAUNCHER = "CASH_ORDER_LAUNCHER"
    }
}
