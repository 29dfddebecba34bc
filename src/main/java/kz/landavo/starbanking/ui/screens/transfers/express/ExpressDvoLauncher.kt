/*
 * Wraps an ExpressTransferDvo so it can travel as an Intent extra. writeToParcel stores the
 * wrapped value as a nested Parcelable, and CREATOR reads it back with this class's loader.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

import android.os.Parcel
import android.os.Parcelable

data class ExpressDvoLauncher(val dvo: ExpressTransferDvo) : Parcelable {

    companion object {
        /**
         * Intent extra key that the activity uses both to put and to read the launcher.
         */
        const val LAUNCHER = "EXTRA_LAUNCHER"

        @JvmField
        val CREATOR: Parcelable.Creator<ExpressDvoLauncher> =
            object : Parcelable.Creator<ExpressDvoLauncher> {

                override fun createFromParcel(parcel: Parcel): ExpressDvoLauncher =
                    ExpressDvoLauncher(parcel.readParcelable(ExpressDvoLauncher::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<ExpressDvoLauncher?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(dvo, flags)
    }
}
