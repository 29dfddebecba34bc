/*
 * A partner filter entry: a mutable checked flag and a name, written to and read from a Parcel by
 * hand so it can be packed inside the launcher.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter

import android.os.Parcel
import android.os.Parcelable

data class PartnersFilterDvo(var isChecked: Boolean = false, val name: String = ""): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isChecked) 1 else 0)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PartnersFilterDvo> {
        override fun createFromParcel(parcel: Parcel): PartnersFilterDvo {
            // Reads the flag and then the name, in the order writeToParcel wrote them; any nonzero
            // int counts as checked.
            return PartnersFilterDvo(parcel.readInt() != 0, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<PartnersFilterDvo?> {
            return arrayOfNulls(size)
        }
    }
}
