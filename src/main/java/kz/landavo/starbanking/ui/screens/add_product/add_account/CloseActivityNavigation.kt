/*
 * Navigation that calls finish() on the receiver the VmAction is run with, closing the current
 * screen after an account is opened. It has no state, and its parcel carries one marker int that
 * CREATOR reads back and ignores.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.utils.extension.toSingle

class CloseActivityNavigation : AddAccountNavigation {
    override fun navigate(): Single<VmAction> = VmAction {
        it.finish()
    }.toSingle()

    override fun describeContents() = 0

    // The object has no state, so only a marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CloseActivityNavigation> {
        override fun createFromParcel(parcel: Parcel): CloseActivityNavigation {
            // Consuming the marker keeps the parcel position in step with writeToParcel before a
            // fresh instance is returned.
            parcel.readInt()
            return CloseActivityNavigation()
        }

        override fun newArray(size: Int) = arrayOfNulls<CloseActivityNavigation?>(size)
    }
}
