/*
 * Hosts the map of bank devices and ties it to a BankDevicesViewModel. Each attach to a window
 * binds view model actions and registers activity-scoped observers for progress, the device list
 * and the user's location once, then sets the header text, initialises the map and sets the click
 * handlers. Each detach removes those observers, clears isObserved so the next attach registers
 * them again, and calls disposeAll on the view model. updateData asks for a location-based load at
 * most once over the life of this view.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.devices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.yandex.mapkit.geometry.Point
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.screens.more.bank_near.item.BaseMapView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class BankDevicesView(
    context: Context,
    attrs: AttributeSet?
) : BaseMapView(context, attrs),
    StrongVmViewExt<BankDevicesViewModel> {

    /**
     * Set by the first updateData call and never cleared, so later calls do nothing.
     */
    private var isInit = false
    /**
     * True while observers from the current attach are registered; it guards both bindVmActions
     * and configViewModel against running twice.
     */
    private var isObserved = false
    /**
     * Set at attach: removes that attach's activity observers from the view model it used, as vm
     * may give another screen's by the time this view detaches.
     */
    private var removeVmObservers: (() -> Unit)? = null
    /**
     * Looked up with findViewById on every access, not cached.
     */
    private val vProgress: FullProgressView
        get() = findViewById(R.id.progress_dialog)
    private val vBottomSheetHeader: TextView
        get() = findViewById(R.id.bottom_sheet_header)

    override val viewModelProvider by lazy {
        vmCreator(BankDevicesViewModel::class, BankDevicesViewModel.Factory())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs before configViewModel because that call sets isObserved; in the other order
        // bindVmActions would be skipped.
        if (!isObserved) bindVmActions()
        configViewModel()

        vBottomSheetHeader.text = Localizer.getString(R.string.list_devices)

        initMap()
        setClickListeners()
    }

    private fun setClickListeners() {
        onWayToClick = {
            vm?.wayToItemOpen(it)
        }
        // Calls the view model's no-argument requestLocation, which stores the location in
        // myLocation on success, so the myLocation observer in configViewModel zooms the map
        // there.
        onNearMeClick = {
            vm?.requestLocation()
        }
    }

    override fun onDetachedFromWindow() {
        removeVmObservers?.invoke()
        removeVmObservers = null
        isObserved = false
        // Runs after the observers are removed and before the parent's detach.
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    private fun configViewModel() {
        if (isObserved) return
        // Observers are bound to the activity and removed when this view detaches. With no activity
        // or vm, nothing is observed.
        activity?.let { activity ->
            vm?.let { vm ->
                isObserved = true
                removeVmObservers = {
                    vm.progress.removeObservers(activity)
                    vm.bankEntity.removeObservers(activity)
                    vm.myLocation.removeObservers(activity)
                    vm.activityActionBehavior.removeObservers(activity)
                }
                vm.progress.observe(activity, Observer {
                    if (it == null) return@Observer
                    vProgress.visible(it, View.GONE)
                })

                vm.bankEntity.observe(activity, Observer {
                    if (it == null) return@Observer
                    // Each non-null list from the view model is handed to the map.
                    addItems(it)
                })

                vm.myLocation.observe(activity, Observer {
                    if (it == null) return@Observer
                    // The location is turned into a map Point, latitude first.
                    zoomToLocation(Point(it.latitude, it.longitude))
                })
            }
        }
    }

    fun updateData() {
        if (!isInit) {
            isInit = true
            vm?.updateLocation()
        }
    }
}
