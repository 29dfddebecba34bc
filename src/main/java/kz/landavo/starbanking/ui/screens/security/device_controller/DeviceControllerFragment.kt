/*
 * Shows the device list that DeviceControllerViewModel publishes and turns the adapter's delete,
 * block and unblock taps into confirmation popups through that view model. On view creation it
 * sets the toolbar title and info text, builds the RecyclerView with an empty adapter, and then
 * subscribes to the list and progress LiveData. The adapter must exist before the observers
 * attach, because the list observer writes straight into it.
 */
package kz.landavo.starbanking.ui.screens.security.device_controller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.listener.DevicesListListener
import kz.landavo.starbanking.utils.VerticalItemOffsetDecoration
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DeviceControllerFragment : BaseSecondaryFragment(), DevicesListListener {

    private lateinit var devicesAdapter: DevicesAdapter

    override val layoutId: Int = R.layout.device_controller_fragment

    /**
     * These getters look up the view on every access and return null while the fragment has no
     * view, so every use goes through a safe call.
     */
    private val vInfoTv: TextView? get() = view?.findViewById(R.id.tv_info)
    private val vDevicesList: RecyclerView? get() = view?.findViewById(R.id.rv_devices)
    private val vProgress: FullProgressView? get() = view?.findViewById(R.id.progress_dialog)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(DeviceControllerViewModel::class, DeviceControllerViewModel.Factory())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.let {
            setupToolbar(
                it,
                Localizer.getString(R.string.security_device_controller)
            )
        }

        vInfoTv?.text = Localizer.getString(R.string.device_controller_info_text)

        // This has to run before configViewModel, because devicesAdapter is lateinit and LiveData
        // hands a value it already holds to a new observer at once.
        initAdapter()

        configViewModel()
    }

    private fun initAdapter() {
        devicesAdapter = DevicesAdapter(ArrayList())
        devicesAdapter.listener = this
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        vDevicesList?.layoutManager = layoutManager
        vDevicesList?.adapter = devicesAdapter
        vDevicesList?.addItemDecoration(VerticalItemOffsetDecoration(context!!, R.dimen.device_item_offset))
    }

    private fun configViewModel() {
        viewModel().devicesList.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter's contents with the freshly sorted list from the
            // view model.
            devicesAdapter.updateData(it!!)
        })
        viewModel().progress.observe(viewLifecycleOwner, Observer {
            // A null progress value counts as false, so the overlay stays hidden until a load
            // starts.
            vProgress?.visible(it == true)
        })
    }

    /**
     * The action constant passed here is also the popup's request code, so the confirmation comes
     * back to the view model's onActivityResult under the same value.
     */
    override fun onDeleteClicked(deviceId: String?) {
        viewModel().showDevicePopup(deviceId, DeviceControllerViewModel.DELETE_DEVICE)
    }

    override fun onBlockClicked(deviceId: String?) {
        viewModel().showDevicePopup(deviceId, DeviceControllerViewModel.LOCK_DEVICE)
    }

    override fun onUnblockClicked(deviceId: String?) {
        viewModel().showDevicePopup(deviceId, DeviceControllerViewModel.UNLOCK_DEVICE)
    }

    /**
     * Looks up the instance registered in provideViewModel under the same class key.
     */
    private fun viewModel() = vm(DeviceControllerViewModel::class)

    companion object {
        fun newInstance() = DeviceControllerFragment()
    }
}
