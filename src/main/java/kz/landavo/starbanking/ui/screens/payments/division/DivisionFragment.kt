/*
 * Shows a list of divisions, lets the user pick one and hands the picked ids to DivisionViewModel.
 * The view model drives the screen through LiveData: divisions fills the adapter, division
 * restores an earlier selection, and retry, progress and fullProgress control the retry view and
 * two loaders. Every observer is bound to viewLifecycleOwner, so updates stop with the view. A row
 * click and a back press both send the adapter's current id set to onSaveClicked.
 */
package kz.landavo.starbanking.ui.screens.payments.division

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class DivisionFragment : StrongFragment() {

    override val layoutId: Int = R.layout.division_fragment

    /**
     * These getters search the view tree on every read and return null while the fragment has no
     * view, so the !! uses below rely on the view existing.
     */
    val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    val vList: RecyclerView?
        get() = view?.findViewById(R.id.division_fragment_list)

    val vRetry: RetryView?
        get() = view?.findViewById(R.id.retry)

    val vProgress: ProgressView?
        get() = view?.findViewById(R.id.progress)

    val vDialogProgress: FullProgressView?
        get() = view?.findViewById(R.id.progress_dialog)

    override fun provideViewModel() = mapOf(vmCreator(DivisionViewModel::class, DivisionViewModelFactory()))

    override fun onViewCreated(v: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        setupToolbar(
            vToolbar!!,
            Localizer.getString(R.string.bank_near_choose_division),
            R.drawable.ic_back_black
        )

        vList!!.layoutManager = LinearLayoutManager(context)
        // A click saves at once by passing the selected set to onSaveClicked.
        vList!!.adapter = DivisionAdapter {
            // The lambda reads the adapter back from vList because it cannot refer to the adapter
            // it is an argument of; if the cast fails, an empty set is sent.
            vm(DivisionViewModel::class).onSaveClicked((vList!!.adapter as? DivisionAdapter)?.selectedItemsId
                    ?: emptySet())
        }

        vm(DivisionViewModel::class).apply {
            divisions.observe(viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                (vList!!.adapter as? DivisionAdapter)?.setItems(it)
            })

            retry.observe(viewLifecycleOwner) { vRetry!!.showRetry(it) { vm(DivisionViewModel::class).onRetryClicked(it) } }
            progress.observe(this@DivisionFragment.viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                vProgress!!.visible(it)
            })
            fullProgress.observe(this@DivisionFragment.viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                vDialogProgress!!.visible(it)
            })
            division.observe(this@DivisionFragment.viewLifecycleOwner, Observer {
                if (it == null) return@Observer
                (vList!!.adapter as? DivisionAdapter)?.selectedItemsId?.apply {
                    // Restores the selection into the adapter set; rows are redrawn below to show it.
                    clear()
                    addAll(it)
                }
                vList!!.adapter?.notifyDataSetChanged()
            })
        }
    }

    /**
     * Back navigation also saves, passing whatever is selected, or an empty set if the adapter is
     * missing.
     */
    override fun handleActivityBackPressed() = vm(DivisionViewModel::class).onSaveClicked((vList!!.adapter as? DivisionAdapter)?.selectedItemsId
            ?: emptySet())
}
