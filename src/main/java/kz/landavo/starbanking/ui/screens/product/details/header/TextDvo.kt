/*
 * Wraps a CharSequence as a parcelable ActionRow, writing and reading it through TextUtils so
 * styled text can pass through a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.header

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class TextDvo(val text: CharSequence) : ActionRow {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads with CHAR_SEQUENCE_CREATOR, which must mirror this TextUtils
        // write.
        TextUtils.writeToParcel(text, dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<TextDvo> {
            override fun createFromParcel(parcel: Parcel): TextDvo {
                return TextDvo(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int) = arrayOfNulls<TextDvo>(size)
        }
    }
}
