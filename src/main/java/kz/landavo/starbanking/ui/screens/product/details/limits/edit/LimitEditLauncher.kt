/*
 * Wraps a LimitItemDvo so it can be passed to the limit edit screen as a Parcelable. The parcel
 * holds only the wrapped item's fields: writeToParcel hands off to the item, and CREATOR rebuilds
 * it through LimitItemDvo.CREATOR, so both sides must write and read the same fields in the same
 * order.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.edit

import android.os.Parcel
import android.os.Parcelable
import kz.landavo.starbanking.ui.dvo.limits.LimitItemDvo

class LimitEditLauncher(val limitItemDvo: LimitItemDvo) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        limitItemDvo.writeToParcel(out, flags)
    }

    companion object {
        const val EXTRA_LIMIT_DVO = "extra limit "
        @JvmField
        val CREATOR: Parcelable.Creator<LimitEditLauncher?> = object : Parcelable.Creator<LimitEditLauncher?> {
                override fun createFromParcel(parcel: Parcel): LimitEditLauncher {
                    return LimitEditLauncher(LimitItemDvo.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<LimitEditLauncher?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
