/*
 * Carries a product id into the limits screen as a Parcelable argument; writeToParcel and CREATOR
 * write and read the single long in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

import android.os.Parcel
import android.os.Parcelable

class LimitsLauncher(val productId: Long): Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(productId)
    }

    companion object {
        /**
         * This is the Bundle key under which newInstance stores the launcher and under which the
         * fragment reads it back.
         */
        const val LAUNCHER = "LAUNCHER"
        @JvmField
        val CREATOR = object : Parcelable.Creator<LimitsLauncher> {
            override fun createFromParcel(src: Parcel): LimitsLauncher {
                return LimitsLauncher(src.readLong())
            }

            override fun newArray(size: Int): Array<LimitsLauncher?> {
                return arrayOfNulls(size)
            }
        }
    }
}
