/*
 * Flattens the picker's item list into a Parcel as a count followed by each item. CREATOR reads
 * the list back in that same order.
 */
package kz.landavo.starbanking.ui.widgets.pickers.bottomsheet

import android.os.Parcel
import android.os.Parcelable

class BottomSheetPickerLauncher(
        val items: List<BottomSheetPickerItemDvo>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(items.size)
        items.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BottomSheetPickerLauncher> {
            override fun createFromParcel(source: Parcel): BottomSheetPickerLauncher {
                // The count comes first because it sizes the list and drives the loop, so this
                // read order must match writeToParcel.
                val size = source.readInt()
                val items = ArrayList<BottomSheetPickerItemDvo>(size)
                repeat(size) {
                    items.add(BottomSheetPickerItemDvo.CREATOR.createFromParcel(source))
                }
                return BottomSheetPickerLauncher(items)
            }

            // The array starts with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<BottomSheetPickerLauncher>(size)
        }
    }
}
