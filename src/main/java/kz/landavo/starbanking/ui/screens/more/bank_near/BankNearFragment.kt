/*
 * Shows nearby bank points as two swipeable pages, branches and devices, each a map-backed custom
 * view placed in a tabbed ViewPager. MapKit is set up in onCreate and the pages are built in
 * onViewCreated. onStart and onStop forward lifecycle calls to both map views and to MapKit. The
 * selected page is tracked so that the filter menu item knows which kind of point to filter.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.google.android.material.tabs.TabLayout
import com.yandex.mapkit.MapKitFactory

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.more.bank_near.branches.BankBranchesView
import kz.landavo.starbanking.ui.screens.more.bank_near.devices.BankDevicesView
import kz.landavo.starbanking.utils.localizer.Localizer

import androidx.viewpager.widget.ViewPager

import timber.log.Timber

class BankNearFragment : BaseSecondaryFragment() {

    companion object {
        fun newInstance(): BankNearFragment = BankNearFragment()
    }


    override val layoutId: Int = R.layout.fragment_bank_near

    private val vTabs: TabLayout? get() = view?.findViewById(R.id.bank_near_tabs)

    private val vViewPager: ViewPager? get() = view?.findViewById(R.id.bank_near_fragment_pager)
    val vm: BankNearViewModel get() = vm(BankNearViewModel::class)

    /**
     * Starts as true because page 0, the branches page, is shown first; the page listener keeps it
     * updated after that.
     */
    private var isBranchSelected: Boolean = true
    /**
     * Assigned in initControls, called from onViewCreated, which runs before onStart and onStop
     * read these fields.
     */
    private lateinit var branchesView: BankBranchesView
    private lateinit var devicesView: BankDevicesView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The key is set before initialize. An Exception or Error thrown here, such as a
            // failed native library load, is only logged, and creation continues.
            MapKitFactory.setApiKey("YOUR_MAPKIT_API_KEY")
            MapKitFactory.initialize(requireContext())
        } catch (e: Exception) {
            Timber.e(e, "onViewCreated: ")
        } catch (e: Error) {
            Timber.e(e, "onViewCreated: ")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        vToolbar?.also {
            setupToolbar(it, Localizer.getString(R.string.bank_near_header))
        }
        initControls()
    }

    override fun onStart() {
        super.onStart()
        branchesView.vMapView.onStart()
        devicesView.vMapView.onStart()
        MapKitFactory.getInstance().onStart()
        // Branch data is refreshed on every start, whichever page is selected; device data loads
        // only when its page is selected.
        branchesView.updateData()
    }

    override fun onStop() {
        // The map views and MapKit are stopped before super.onStop, and each page view's own
        // onStop runs after it.
        branchesView.vMapView.onStop()
        devicesView.vMapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
        branchesView.onStop()
        devicesView.onStop()
    }

    private fun initControls() {
        // The order of this list sets the page index, 0 for branches and 1 for devices, and both
        // isBranchSelected and the page listener rely on it.
        val fragments: MutableList<Pair<String, View>> = mutableListOf()

        val branchesTitle = Localizer.getString(R.string.bank_near_branches) ?: ""
        branchesView = View.inflate(requireContext(), R.layout.view_bank_near_branches, null) as BankBranchesView
        fragments.add(branchesTitle to branchesView)

        val devicesTitle = Localizer.getString(R.string.bank_near_devices) ?: ""
        devicesView = View.inflate(requireContext(), R.layout.view_bank_near_devices, null) as BankDevicesView
        fragments.add(devicesTitle to devicesView)

        val adapter = ViewPagerAdapter(fragments.map { it.second })
        adapter.titles = fragments.map { it.first }
        // These non-null assertions rely on being called from onViewCreated, when the view exists.
        vViewPager!!.adapter = adapter
        vTabs!!.setupWithViewPager(vViewPager)
        // Selecting page 1, for example, sets isBranchSelected to false and refreshes the devices
        // view.
        vViewPager!!.addOnPageChangeListener(ViewPagerAdapter.SimplePagerListener(
            onPageSelectedListener = { index ->
                isBranchSelected = index == 0
                if (isBranchSelected) {
                    branchesView.updateData()
                } else {
                    devicesView.updateData()
                }
            }
        ))
    }

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(BankNearViewModel::class, BankNearViewModel.Factory())
    )

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_map, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.map_filter) {
            // Passes the current tab so that the filter opens for branches or for devices.
            vm.openFilter(isBranchSelected)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
