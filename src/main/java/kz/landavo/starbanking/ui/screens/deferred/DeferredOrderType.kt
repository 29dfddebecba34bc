/*
 * Lets the buy or sell order side travel in Android parcels by writing the constant's name and
 * rebuilding it with valueOf.
 */
package kz.landavo.starbanking.ui.screens.deferred

import android.os.Parcel
import android.os.Parcelable

enum class DeferredOrderType : Parcelable {
    BUY,
    SELL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeferredOrderType> = object : Parcelable.Creator<DeferredOrderType> {
            override fun createFromParcel(parcel: Parcel): DeferredOrderType {
                // The string must be a name written by writeToParcel; a null or unknown name
                // throws here.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeferredOrderType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
