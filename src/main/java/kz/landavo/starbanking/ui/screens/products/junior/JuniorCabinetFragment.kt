/*
 * Shows the junior cabinet cards in a snapping list, with a full-screen progress view, all driven
 * by JuniorCabinetViewModel LiveData. onViewCreated first sets up the list, then the toolbar, then
 * observes the progress flag. The list observer is registered inside initList. Both views are
 * looked up on every access, so they exist only while the fragment's view does.
 */
package kz.landavo.starbanking.ui.screens.products.junior

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setItems
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class JuniorCabinetFragment : BaseSecondaryFragment() {

    override val layoutId: Int = R.layout.fragment_junior_cabinet
    override val showBottomNavBar: Boolean = true

    /**
     * Resolved through vm on every access rather than cached in a field.
     */
    private val viewModel get() = vm(JuniorCabinetViewModel::class)

    /**
     * requireView throws IllegalStateException before onViewCreated or after the view is
     * destroyed, so these getters are usable only while the view exists.
     */
    private val vProgress get() = requireView().findViewById<FullProgressView>(R.id.fragment_junior_cabinet_progress)
    private val vList get() = requireView().findViewById<RecyclerView>(R.id.fragment_junior_cabinet_list)

    override fun provideViewModel() = mapOf(vmCreator(JuniorCabinetViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initList()

        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.jb_jb)) }

        // A null value is ignored; true shows the progress and hides the list, false does the
        // reverse, so the two are never visible together.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            progress ?: return@observe
            vProgress.isVisible = progress
            vList.isGone = progress
        }
    }

    private fun initList() {
        vList.adapter = ListDelegationAdapter(
            juniorCardAdapter { viewModel.onItemClicked(it) }
        )
        vList.addItemDecoration(HorizontalSpaceItemDecoration())
        // Makes scrolling settle on one card at a time, like a pager.
        PagerSnapHelper().attachToRecyclerView(vList)

        // Tied to viewLifecycleOwner so updates stop with the view; a null list is skipped and
        // leaves the current items in place.
        viewModel.list.observe(viewLifecycleOwner) {
            it ?: return@observe
            vList.setItems(it)
        }
    }
}
