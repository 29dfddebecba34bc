/*
 * Wraps a TransferConfirmationBehavior so it can travel as a Parcelable fragment argument. Only
 * the behavior is written, and CREATOR reads it back with this class's class loader.
 */
package kz.landavo.starbanking.ui.screens.transfers.p2p

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior

class P2pLauncher(val behavior: TransferConfirmationBehavior) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(behavior, flags)
    }

    companion object {

        /**
         * Both P2pBottomSheetDialog.start and the view-model factory use this key.
         */
        const val LAUNCHER = "EXTRA_LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<P2pLauncher> =
            object : Parcelable.Creator<P2pLauncher> {
                override fun createFromParcel(parcel: Parcel): P2pLauncher {
                    // Reading throws a NullPointerException if the parcel holds a null behavior.
                    return P2pLauncher(
                        parcel.readParcelable<TransferConfirmationBehavior>(
                            P2pLauncher::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<P2pLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
