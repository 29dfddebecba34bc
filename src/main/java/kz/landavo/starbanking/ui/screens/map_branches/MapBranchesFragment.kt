/*
 * Shows a map of the branches of one branch division and lets the user pick one. newInstance
 * stores the launcher in the arguments, and provideViewModel reads it back to build
 * MapBranchesViewModel, which loads the branches. configViewModel observes the view model's
 * progress and branch LiveData and pushes the branches onto the map. Tapping a map item looks the
 * item up by id in the loaded list, turns it into a BankBranchDvo, hands it to the callback and
 * asks the view model to pop the back stack. MapKit is set up in onCreate and is started and
 * stopped together with the fragment.
 */
package kz.landavo.starbanking.ui.screens.map_branches

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.yandex.mapkit.MapKitFactory
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.BankNearEntity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.more.bank_near.item.BaseMapView
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.utils.localizer.Localizer
import timber.log.Timber

class MapBranchesFragment : StrongFragment() {

    /**
     * Only newInstance sets this, and it is not kept in the arguments. A fragment that the system
     * recreates therefore has it uninitialized, which is why the click handler checks
     * isInitialized before calling it.
     */
    private lateinit var onBankBranchSelected: (BankBranchDvo) -> Unit

    override val layoutId: Int
        get() = R.layout.fragment_map_branch

    private val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    /**
     * The cast is unconditional, so this may only be read while the fragment has a view, as it is
     * in onViewCreated, onStart and onStop.
     */
    private val vMapView: BaseMapView
        get() = view?.findViewById<View>(R.id.fragment_map_branch_map) as BaseMapView

    private val vProgress: FullProgressView?
        get() = view?.findViewById(R.id.progress_dialog)

    /**
     * The launcher is read from the arguments under BRANCH_ID, the key newInstance writes, and
     * passed into the view model factory.
     */
    override fun provideViewModel() = mapOf(
        vmCreator(
            MapBranchesViewModel::class,
            MapBranchesViewModel.Factory(
                requiredArg<MapBranchesLauncher> { getParcelable(MapBranchesLauncher.BRANCH_ID) }
            )
        )
    )

    fun viewModel(): MapBranchesViewModel = vm(MapBranchesViewModel::class)

    /**
     * MapKit gets its key and is initialized before any map view is used. Both exceptions and
     * errors are logged and swallowed, so the screen still opens if this setup fails.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            MapKitFactory.setApiKey(MAPKIT_API_KEY)
            MapKitFactory.initialize(requireContext())
        } catch (e: Exception) {
            Timber.e(e, "onViewCreated: ")
        } catch (e: Error) {
            Timber.e(e, "onViewCreated: ")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            vToolbar!!,
            Localizer.getString(R.string.choose_branch),
            R.drawable.ic_back_black
        )
        initMap()
        configViewModel()
    }

    override fun onStart() {
        super.onStart()
        vMapView.vMapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        vMapView.onStop()
        vMapView.vMapView.onStop()
        MapKitFactory.getInstance().onStop()
    }


    private fun configViewModel() {
        with(viewModel()) {
            progress.observe(viewLifecycleOwner) {
                // A null or false value hides the progress view.
                vProgress!!.visibility = if (it == true) View.VISIBLE else View.GONE
            }

            branches.observe(viewLifecycleOwner) {
                it?.let { updateMap(it) }
            }
        }
    }

    private fun updateMap(bankBranches: List<BankNearEntity>) =
        vMapView.addItems(bankBranches)

    private fun initMap() {
        vMapView.initMap()
        vMapView.vMyLocationBtn.visibility = View.GONE

        vMapView.onMapItemToClick = { item ->
            val selectedBranch = viewModel().branches.value?.find { it.id == item.id }?.let {
                BankBranchDvo(
                    it.id,
                    it.description,
                    it.address,
                    it.latitude,
                    it.longitude,
                    it.distance,
                    it.type,
                    it.code,
                    it.working,
                    it.workingHours
                )
            }
            selectedBranch?.let {
                // The callback, when set, runs before the back stack pop, which removes this fragment.
                if (::onBankBranchSelected.isInitialized) onBankBranchSelected(it)
                viewModel().onBranchSelected()
            }
        }
    }

    companion object {
        private const val MAPKIT_API_KEY = "YOUR_YANDEX_MAPKIT_API_KEY"

        fun newInstance(
            launcher: MapBranchesLauncher,
            onBankBranchSelected: (BankBranchDvo) -> Unit
        ): MapBranchesFragment {
            return MapBranchesFragment().apply {
                this.onBankBranchSelected = onBankBranchSelected
                // The launcher is saved under BRANCH_ID, the same key provideViewModel reads.
                arguments = Bundle().apply { putParcelable(MapBranchesLauncher.BRANCH_ID, launcher) }
            }
        }
    }
}
