/*
 * Navigation that replaces the whole task with MainActivity after an account is opened, passing a
 * MainActivityLauncher(false) under the "launcher" extra. It has no state, and like the other
 * navigations its parcel holds only a marker int.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.MainActivity
import kz.landavo.starbanking.ui.screens.MainActivityLauncher
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class MainScreenNavigation : AddAccountNavigation {
    override fun navigate(): Single<VmAction> = VmAction {
        it.startNewActivity(MainActivity::class) {
            putExtra("launcher", MainActivityLauncher(false))
            // NEW_TASK combined with CLEAR_TASK removes every activity already in the task, so
            // pressing back from the main screen does not return to the add-account flow.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

    }.toSingle()

    override fun describeContents() = 0

    // The object has no state, so only a marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MainScreenNavigation> {
        override fun createFromParcel(parcel: Parcel): MainScreenNavigation {
            // The marker is read only to keep the parcel position aligned with writeToParcel; its
            // value is not checked.
            parcel.readInt()
            return MainScreenNavigation()
        }

        override fun newArray(size: Int) = arrayOfNulls<MainScreenNavigation?>(size)
    }
}
