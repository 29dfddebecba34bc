/*
 * A map screen of bank branches, driven by BankBranchesViewModel. The view model's progress,
 * points and myLocation values show or hide the progress overlay, add the map items and zoom the
 * map. The view registers observers against the activity at most once per attach, guarded by
 * isObserved, and removes them on detach. Way-to and near-me clicks go to the view model.
 * updateData starts the first location update 500 ms after its first call.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.branches

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.yandex.mapkit.geometry.Point
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.postDelayedSafe
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.screens.more.bank_near.item.BaseMapView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class BankBranchesView : BaseMapView, StrongVmViewExt<BankBranchesViewModel> {
    /**
     * Created lazily on first use, with the view model's own Factory.
     */
    override val viewModelProvider by lazy {
        vmCreator(BankBranchesViewModel::class, BankBranchesViewModel.Factory())
    }

    /**
     * A getter, so the view is looked up again on every access instead of being cached.
     */
    private val vProgress: FullProgressView
        get() = findViewById(R.id.progress_dialog)

    private val vBottomSheetHeader: TextView
        get() = findViewById(R.id.bottom_sheet_header)

    /**
     * Set by updateData and never reset here, so the delayed location update runs at most once per
     * view instance.
     */
    private var isInit: Boolean = false

    /**
     * Reset on detach, so each new attach registers observers again.
     */
    private var isObserved: Boolean = false

    /**
     * Set at attach: removes that attach's activity observers from the view model it used, as vm
     * may give another screen's by the time this view detaches.
     */
    private var removeVmObservers: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Only the first attach binds actions and registers observers; each attach sets up the map again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isObserved) bindVmActions()
        configViewModel()

        vBottomSheetHeader.text = Localizer.getString(R.string.list_branches)

        initMap()

        setClickListeners()
    }

    /**
     * Removes this view's observers, so the next attach observes again, and disposes the view
     * model's work before the view is detached.
     */
    override fun onDetachedFromWindow() {
        removeVmObservers?.invoke()
        removeVmObservers = null
        isObserved = false
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }

    private fun setClickListeners() {
        onWayToClick = {
            vm?.wayToItemOpen(it)
        }

        onNearMeClick = {
            vm?.onNearMeClick()
        }
    }

    private fun configViewModel() {
        if (isObserved) return
        // With no activity or view model, nothing is registered and isObserved stays false, so the
        // next attach tries again.
        activity?.let { activity ->
            vm?.let {
                isObserved = true
                // Holds this view model instance, so the removal lambda removes observers from the
                // same instance that it observed.
                val vm = it
                removeVmObservers = {
                    vm.progress.removeObservers(activity)
                    vm.points.removeObservers(activity)
                    vm.myLocation.removeObservers(activity)
                    vm.activityActionBehavior.removeObservers(activity)
                }
                it.progress.observe(activity,
                    Observer {
                        // Null values are skipped in this observer and in the next two.
                        it ?: return@Observer
                        vProgress.visible(it, View.GONE)
                    })

                it.points.observe(activity,
                    Observer {
                        it ?: return@Observer
                        addItems(it)
                    })

                it.myLocation.observe(activity,
                    Observer {
                        it ?: return@Observer
                        // Turns the location's latitude and longitude into a map point to zoom to.
                        zoomToLocation(Point(it.latitude, it.longitude))
                    })
            }
        }
    }

    fun updateData() {
        if (!isInit) {
            isInit = true
            // The update is posted with a 500 ms delay, not run at once.
            postDelayedSafe(500) {
                vm?.updateLocation()
            }
        }
    }
}
