/*
 * Wraps a PaymentNewBehavior so it can travel in a fragment arguments Bundle under the LAUNCHER
 * key. writeToParcel stores only the behavior.
 */
package kz.landavo.starbanking.ui.screens.regular

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior

class RegularLauncher(val behavior: PaymentNewBehavior): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(behavior, flags)
    }

    override fun describeContents() = 0

    companion object {

        const val LAUNCHER = "REGULAR_LAUNCHER"

        @JvmField val CREATOR = object: Parcelable.Creator<RegularLauncher> {
            override fun newArray(size: Int) = arrayOfNulls<RegularLauncher>(size)
            override fun createFromParcel(parcel: Parcel): RegularLauncher {
                // This reads back the one value that writeToParcel wrote, using this class's class
                // loader.
                return RegularLauncher(parcel.readParcelable(RegularLauncher::class.java.classLoader))
            }
        }

    }

}
