/*
 * A Parcelable marker passed in ExchangeFragment's arguments; it holds no fields and writes a
 * single int, which the CREATOR reads back and discards.
 */
package kz.landavo.starbanking.ui.screens.exchange

import android.os.Parcel
import android.os.Parcelable

class ExchangeLauncher : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // createFromParcel reads exactly this one int, so both sides must change together.
        out.writeInt(1)
    }

    companion object {
        const val LAUNCHER = "exchange launcher"

        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeLauncher> = object : Parcelable.Creator<ExchangeLauncher> {
            override fun createFromParcel(parcel: Parcel): ExchangeLauncher {
                parcel.readInt()

                return ExchangeLauncher()
            }

            override fun newArray(size: Int): Array<ExchangeLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
