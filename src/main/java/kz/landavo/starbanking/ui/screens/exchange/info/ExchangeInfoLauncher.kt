/*
 * Carries an ExchangeInfoBehavior into the bottom sheet's arguments as a Parcelable. writeToParcel
 * writes the behavior as a nested Parcelable, and CREATOR reads it back with this class's class
 * loader, so both sides must stay in step.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

import android.os.Parcel
import android.os.Parcelable

class ExchangeInfoLauncher(
    val behavior: ExchangeInfoBehavior
) : Parcelable {
    companion object {
        const val LAUNCHER = "LAUNCHER_EXTRA"
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeInfoLauncher> = object : Parcelable.Creator<ExchangeInfoLauncher> {
            override fun createFromParcel(parcel: Parcel): ExchangeInfoLauncher {
                // The !! throws if the parcel held a null behavior.
                return ExchangeInfoLauncher(parcel.readParcelable(ExchangeInfoLauncher::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<ExchangeInfoLauncher?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(behavior, flags)
    }
}
