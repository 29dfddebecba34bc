/*
 * Carries a fragment's arguments, a card account id and an operation type, as a Parcelable.
 * writeToParcel writes the id and then the enum name, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import kz.landavo.starbanking.R

class MulticardListLauncher(
    val cardAccId: String,
    val operType: OperType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(cardAccId)
        // The enum is stored by name, so renaming a constant makes parcels written earlier fail in
        // valueOf with IllegalArgumentException.
        writeString(operType.name)
    }

    /**
     * Each type holds the string resource that the list fragment shows as its toolbar title.
     */
    enum class OperType(@StringRes val titleRes: Int) {
        UNLINK(R.string.multicard_unlink_acc),
        LINK(R.string.multicard_link_acc);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MulticardListLauncher> =
            object : Parcelable.Creator<MulticardListLauncher> {
                override fun createFromParcel(source: Parcel): MulticardListLauncher =
                    MulticardListLauncher(
                        source.readString()!!,
                        OperType.valueOf(source.readString()!!)
                    )

                override fun newArray(size: Int): Array<MulticardListLauncher?> =
                    arrayOfNulls(size)
            }
    }
}
