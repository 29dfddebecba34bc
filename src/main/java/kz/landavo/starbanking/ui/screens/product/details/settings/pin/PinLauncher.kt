/*
 * Carries the product id into PinFragment's arguments as a Parcelable. Only productId is written,
 * and createFromParcel reads it back in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.pin

import android.os.Parcel
import android.os.Parcelable

class PinLauncher(val productId: Long) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeLong(productId)
        }

    companion object {
        /**
         * This is the bundle key shared by PinFragment.newInstance and provideViewModel.
         */
        const val LAUNCHER = "LAUNCHER"
        @JvmField
        val CREATOR = object : Parcelable.Creator<PinLauncher> {
            override fun createFromParcel(parcel: Parcel): PinLauncher {
                return PinLauncher(
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<PinLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
