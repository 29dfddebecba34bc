/*
 * View model for the nearby-bank screen. On construction it asks for fine and coarse location
 * permission, and openFilter pushes the filter fragment onto the hosting activity.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION

import androidx.core.app.ActivityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.more.bank_near.filter.BankNearFilterFragment
import kz.landavo.starbanking.ui.screens.more.bank_near.filter.BankNearFilterLauncher
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.replaceFragment

class BankNearViewModel : LocationViewModel() {
    val progress = MutableLiveData<Boolean>()

    init {
        // Runs from init, so the permission check happens as soon as the factory creates the view
        // model.
        askLocationPermissions()
    }

    private fun askLocationPermissions() = withActivity {
        val permissions =
            arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)

        // The request is sent only when PermissionsUtils reports the permissions as not granted; 1
        // is the request code.
        if (!PermissionsUtils.isGranted(it, *permissions)) {
            ActivityCompat.requestPermissions(it, permissions, 1)
        }
    }

    fun openFilter(isBranchSelected: Boolean) {
        invokeAction(VmAction { activity: StrongActivity ->
            val launcher = BankNearFilterLauncher(isBranchSelected)
            activity.replaceFragment(
                BankNearFilterFragment.newInstance(launcher)
            ) {
                fadeAnimations()
                // The back-stack entry lets Back return from the filter to the map screen.
                addToBackStack("BankNearFilterFragment")
            }
        })
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * modelClass is ignored; every call returns a new BankNearViewModel, cast unchecked to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BankNearViewModel() as T
        }
    }
}
