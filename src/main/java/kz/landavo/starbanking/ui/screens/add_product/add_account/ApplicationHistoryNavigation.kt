/*
 * Navigation used after an account is opened. It shows a non-cancelable alert saying the multicard
 * is being opened. Confirming the alert resets the router to the main screen with the add-product
 * flow on top, built from AddProductActivity.Launcher(true). The object holds no state worth
 * saving, so its parcel carries only a marker int.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Single

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.injector.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.navigation.Router

class ApplicationHistoryNavigation : AddAccountNavigation {
    /**
     * The router comes from the injector at construction and is not parcelled, so each copy made
     * by CREATOR looks it up again.
     */
    private val router: Router = getInjector().router
    override fun navigate(): Single<VmAction> = VmAction {
        it.showAlert(
                Localizer.getString(R.string.multicard_opening_process),
                positiveCallback = {
                    router.newRootChain(Screens.Main(), Screens.AddProductFlow(AddProductActivity.Launcher(true)))
                },
                cancelable = false)
    }.toSingle()

    override fun describeContents() = 0

    // The object has no state, so only a marker value is written
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ApplicationHistoryNavigation> {
        override fun createFromParcel(parcel: Parcel): ApplicationHistoryNavigation {
            // The marker written by writeToParcel is read and dropped here so the parcel's read
            // position stays aligned for any values that follow.
            parcel.readInt()
            return ApplicationHistoryNavigation()
        }

        override fun newArray(size: Int) = arrayOfNulls<ApplicationHistoryNavigation?>(size)
    }
}
