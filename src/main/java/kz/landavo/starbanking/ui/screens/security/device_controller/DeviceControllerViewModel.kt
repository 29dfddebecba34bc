/*
 * Loads the user's devices as soon as it is constructed and runs delete, lock and unlock actions
 * on them, each only after a confirmation popup. A load wraps every returned device in a
 * DeviceEntity together with the current device id, sorts the list and publishes it. While a load
 * is in flight, progress is true. An action runs in two steps: showDevicePopup stores
 * selectedDeviceId and opens a popup whose request code is the action constant. A confirmed result
 * then arrives in onActivityResult, which calls the matching use-case method for that id, and each
 * success triggers a fresh load.
 */
package kz.landavo.starbanking.ui.screens.security.device_controller

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.DeviceEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.usecase.settings.security.SecuritySettingsUseCase
import kz.landavo.starbanking.utils.localizer.Localizer

class DeviceControllerViewModel(private val securitySettingsUseCase: SecuritySettingsUseCase) : StrongViewModel() {

    /**
     * Set to true before a load and back to false in doFinally, so the overlay clears on both
     * success and error.
     */
    val progress = MutableLiveData<Boolean>()
    val devicesList = MutableLiveData<ArrayList<DeviceEntity>>()
    /**
     * Taken from each list response and handed to every DeviceEntity, which can then tell which
     * entry is the device in use.
     */
    var currentDeviceId = ""
    /**
     * Carries the chosen device from showDevicePopup to onActivityResult. A second popup opened
     * before the first result arrives overwrites it.
     */
    var selectedDeviceId = ""

    init {
        getDevices()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled popup, a result with null data or an unknown request code does nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                DELETE_DEVICE -> deleteDevice(selectedDeviceId)
                LOCK_DEVICE -> lockDevice(selectedDeviceId)
                UNLOCK_DEVICE -> unlockDevice(selectedDeviceId)
            }
        }
    }

    private fun getDevices() {
        progress.value = true
        val single = securitySettingsUseCase.getDevicesList()
            .scheduleOnApi()
            .doOnSuccess {
                currentDeviceId = it.currentDeviceId
                // A null or empty device array leaves devicesList unchanged, so the list that was
                // shown before stays on screen.
                it.deviceArrayList?.let {
                    if (it.isNotEmpty()) {
                        val list: ArrayList<DeviceEntity> = ArrayList()
                        for (device in it) {
                            list.add(DeviceEntity(device, currentDeviceId))
                        }
                        // The order comes from how DeviceEntity implements Comparable.
                        list.sort()
                        devicesList.value = list
                    }
                }
            }
            .doFinally { progress.value = false }
        single.bindSubscribe()
    }

    fun showDevicePopup(deviceId: String?, action: Int) {
        // A null id throws here, before any popup is shown.
        selectedDeviceId = deviceId!!
        // The action runs with a context that is cast to Activity, and the action constant goes to
        // the popup as its request code.
        VmAction {
            when (action) {
                DELETE_DEVICE -> {
                    DefaultPopup.showConfirmationPopup(
                        it as Activity,
                        Localizer.getString(
                            R.string.device_delete_popup_text),
                        "",
                        Localizer.getString(
                            R.string.shared_delete),
                        Localizer.getString(
                            R.string.shared_cancel),
                        action
                    )
                }
                LOCK_DEVICE -> {
                    DefaultPopup.showConfirmationPopup(
                        it as Activity,
                        Localizer.getString(
                            R.string.device_lock_popup_text),
                        "",
                        Localizer.getString(
                            R.string.device_status_lock),
                        Localizer.getString(
                            R.string.shared_cancel),
                        action
                    )
                }
                UNLOCK_DEVICE -> {
                    DefaultPopup.showConfirmationPopup(
                        it as Activity,
                        Localizer.getString(
                            R.string.device_unlock_popup_text),
                        "",
                        Localizer.getString(
                            R.string.device_status_unlock),
                        Localizer.getString(
                            R.string.shared_cancel),
                        action
                    )
                }
            }
        }.invokeAction()
    }

    /**
     * Lock and unlock below follow the same pattern. No progress is shown during the change
     * itself, only during the reload that getDevices starts on success.
     */
    fun deleteDevice(deviceId: String?) {
        val single = securitySettingsUseCase.deleteDevice(deviceId)
            .scheduleOnApi()
            .doOnSuccess {
                getDevices()
            }
            .doFinally { }
        single.bindSubscribe()
    }

    fun lockDevice(deviceId: String?) {
        val single = securitySettingsUseCase.blockDevice(deviceId)
            .scheduleOnApi()
            .doOnSuccess {
                getDevices()
            }
            .doFinally { }
        single.bindSubscribe()
    }

    fun unlockDevice(deviceId: String?) {
        val single = securitySettingsUseCase.unblockDevice(deviceId)
            .scheduleOnApi()
            .doOnSuccess {
                getDevices()
            }
            .doFinally { }
        single.bindSubscribe()
    }

    companion object {
        // Also used as request codes of the confirmation popups
        const val DELETE_DEVICE = 159
        const val LOCK_DEVICE = 160
        const val UNLOCK_DEVICE = 161
    }

    /**
     * Gets the use case from the injector and returns a DeviceControllerViewModel whatever
     * modelClass asks for.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val securitySettingsUseCase = injector.provideSecuritySettingsUseCase()
            return DeviceControllerViewModel(securitySettingsUseCase) as T
        }
    }
}
