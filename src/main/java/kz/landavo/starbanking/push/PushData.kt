/*
 * Carries a push uid inside an Intent as a Parcelable. writeToParcel writes only the nullable uid,
 * and CREATOR reads it back in the same order.
 */
package kz.landavo.starbanking.push

import android.os.Parcel
import android.os.Parcelable

/**
 * Intent data for push notification
 * @property uid Push uid
 */
class PushData(val uid: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
    }

    /**
     * Android finds this companion through the static CREATOR field it compiles to.
     */
    companion object CREATOR : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            return PushData(parcel.readString())
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }
}
