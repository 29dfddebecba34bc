/*
 * Shows a bottom sheet of partner filter entries, each with a checkbox, and hands the chosen list
 * back to a caller. The start function packs the initial list and first-time flag into a launcher
 * in the arguments, which provideViewModel reads to build the view model. Checkbox changes flow
 * from the adapter into the view model, and its partners and progress LiveData drive the list and
 * the spinner. Pressing accept passes the view model's current list to onFilterResult, which start
 * wraps so the sheet closes afterwards.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details.filter

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.partners_filter_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.fullScreenSize

class PartnersFilterBottomSheetDialog : StrongBottomSheetDialogFragment() {

    /**
     * Each checkbox change in a row is forwarded with its new checked state, row position and row
     * item; the view model is fetched when the click happens, not when the adapter is built.
     */
    val adapter = PartnersFilterAdapter { isChecked, position, data ->
        vm<PartnersFilterViewModel>().onCategoryClicked(isChecked, position, data)
    }
    /**
     * Starts as a no-op; start replaces it with a wrapper that forwards the list and then
     * dismisses the dialog.
     */
    var onFilterResult: (List<PartnersFilterDvo>) -> Unit = { }

    override val layoutId: Int = R.layout.partners_filter_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // The launcher is read from the arguments under the LAUNCHER key, which start puts there
        // before showing the dialog.
        val launcher: PartnersFilterLauncher = requiredArg { it.getParcelable<PartnersFilterLauncher>(PartnersFilterLauncher.LAUNCHER) }

        return mapOf(
            vmCreator(PartnersFilterViewModel::class, PartnersFilterViewModel.Factory(launcher))
        )
    }

    val vRoot: FrameLayout get() = root
    val vList: RecyclerView get() = partner_filter_list
    val vProgress: FullProgressView get() = partner_filter_progress
    private val vReset: TextView get() = partner_reset
    private val vAccept: Button get() = partner_filter_accept_button

    override fun onStart() {
        super.onStart()
        fullScreenSize(vRoot, 56)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vList.layoutManager = LinearLayoutManager(context)
        vList.adapter = adapter

        vReset.setOnClickListener {
            vm<PartnersFilterViewModel>().onResetClicked()
        }
        // Items are only redrawn when the view model marks the update as needing a refresh
        vm<PartnersFilterViewModel>().partners.observe(
            viewLifecycleOwner, Observer { pair ->
                pair?.let {
                    if (pair.second) {
                        adapter.setItems(pair.first)
                    }
                }
            })

        vm<PartnersFilterViewModel>().progress.observe(viewLifecycleOwner, Observer {progress ->
            vProgress.isVisible = progress
        })

        vAccept.setOnClickListener {
            // Sends the view model's current list, or an empty list when partners has not emitted
            // yet.
            onFilterResult(vm<PartnersFilterViewModel>().partners.value?.first ?: listOf())
        }
    }

    companion object {
        fun start(activity: FragmentActivity, filterList: List<PartnersFilterDvo>, isFirstTime: Boolean, onFilterResult: (List<PartnersFilterDvo>) -> Unit) {
            val dialog = PartnersFilterBottomSheetDialog()
            dialog.arguments = Bundle().apply {
                putParcelable(
                    PartnersFilterLauncher.LAUNCHER,
                    PartnersFilterLauncher.create(
                        filterList,
                        isFirstTime
                    )
                )
            }
            // Deliver the chosen filters, then close the sheet
            dialog.onFilterResult = {
                onFilterResult(it)
                dialog.dialog?.dismiss()
            }
            // The class name is used as the fragment manager tag.
            dialog.show(activity.supportFragmentManager, "PartnersFilterBottomSheetDialog")
        }
    }
}
