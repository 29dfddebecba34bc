/*
 * Packs one integer, three strings and two flags into an Android Parcel and rebuilds an equal
 * object by reading them back in the same order.
 */
package kz.landavo.starbanking.ui.screens.transfers.result

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.R

class TransferResultLauncher(
    val successMainTabIdNavigation: Int = R.id.main_navigation_transfers,
    val resultCode: String = "",
    val orderId: String = "",
    val isCashBack: Boolean = false,
    val productId: String = "",
    val isJuniorMoneyRequest: Boolean = false,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TransferResultLauncher> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so any reordering on either
         * side breaks decoding; the !! throws if a string slot holds null.
         */
        override fun createFromParcel(parcel: Parcel): TransferResultLauncher = TransferResultLauncher(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TransferResultLauncher?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(successMainTabIdNavigation)
        writeString(resultCode)
        writeString(orderId)
        // Booleans travel as ints, 1 for true and 0 for false, decoded by readInt() != 0.
        writeInt(if (isCashBack) 1 else 0)
        writeString(productId)
        writeInt(if (isJuniorMoneyRequest) 1 else 0)
    }
}
