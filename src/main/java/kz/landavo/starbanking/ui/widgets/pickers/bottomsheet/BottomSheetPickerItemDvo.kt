package kz.landavo.starbanking.ui.widgets.pickers.bottomsheet

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the bottom-sheet picker: the id the caller acts on, the title shown, and an icon
 * (null or 0 for none).
 */
class BottomSheetPickerItemDvo(
        val id: String,
        val title: String,
        val iconRes: Int?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
        out.writeValue(iconRes)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetPickerItemDvo> {
            override fun createFromParcel(source: Parcel): BottomSheetPickerItemDvo =
                BottomSheetPickerItemDvo(
                    source.readString() ?: "",
                    source.readString() ?: "",
                    source.readValue(Int::class.java.classLoader) as Int?
                )

            override fun newArray(size: Int) = arrayOfNulls<BottomSheetPickerItemDvo>(size)
        }
    }
}
