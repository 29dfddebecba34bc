/*
 * Holds the icon resource, text, key and verification flag for the push prompt, and implements
 * Parcelable by hand.
 */
package kz.landavo.starbanking.ui.screens.push

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PushDvo(
    val icon: Int,
    val text: CharSequence,
    val key: String,
    val isClientVerified: Boolean = true
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Fields are written in the same order createFromParcel reads them. The text goes through
     * TextUtils so that styled spans are kept, and the boolean is stored as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(icon)
        TextUtils.writeToParcel(text, out, flags)
        out.writeString(key)
        out.writeInt(if (isClientVerified) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PushDvo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            PushDvo(
                readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this),
                readString()!!,
                readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PushDvo?>(size)
    }
}
