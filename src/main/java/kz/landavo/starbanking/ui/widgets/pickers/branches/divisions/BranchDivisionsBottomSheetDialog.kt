/*
 * Bottom sheet that lists divisions from BankBranchPickerViewModel and hands the chosen one back
 * to the caller. start builds the sheet, wraps the caller's callback so that it also dismisses the
 * dialog, and shows it. onViewCreated attaches the adapter and observes the view model's list,
 * empty-state, progress and retry data to drive those views. A row click goes from the view holder
 * to the adapter, which stores the item and calls back here, and that callback passes the stored
 * item on.
 */
package kz.landavo.starbanking.ui.widgets.pickers.branches.divisions

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchPickerViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.fullScreenSize
import kotlin.reflect.KClass

class BranchDivisionsBottomSheetDialog : StrongBottomSheetDialogFragment() {

    override val layoutId: Int = R.layout.divisions_bottom_sheet_fragment

    /**
     * Defaults to doing nothing, so a sheet that the fragment manager recreates without start
     * ignores clicks.
     */
    private var onItemSelected: (BranchDivisionDvo) -> Unit = {}

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(BankBranchPickerViewModel::class, BankBranchPickerViewModel.Factory()))
    }

    private val vRoot get() = view?.findViewById<CoordinatorLayout>(R.id.root)

    private val vList get() = view?.findViewById<RecyclerView>(R.id.division_bottom_sheet_list)
    private val vEmptyState get() = view?.findViewById<EmptyStateView>(R.id.empty_state)
    private val vProgress get() = view?.findViewById<ProgressView>(R.id.progress)
    private val vRetry get() = view?.findViewById<RetryView>(R.id.retry)


    override fun onStart() {
        super.onStart()
        // Called in onStart, once the view exists, so vRoot can be found.
        fullScreenSize(vRoot!!, 56)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays hidden until emptyState reports otherwise.
        vEmptyState!!.visible(false)

        // The callback reads the selection back from the adapter, which sets it just before
        // calling.
        vList!!.adapter = BranchDivisionAdapter {
            (vList!!.adapter as? BranchDivisionAdapter)?.selectedDivisionDvo?.let(onItemSelected)
        }

        with(vm()) {
            divisions.observe(viewLifecycleOwner, Observer {
                (vList!!.adapter as? BranchDivisionAdapter)?.setItems(it ?: return@Observer)
            })

            emptyState.observe(viewLifecycleOwner, Observer { show ->
                vEmptyState!!.visible(show ?: return@Observer)
            })
            emptyDvo.observe(viewLifecycleOwner, Observer { data ->
                vEmptyState!!.showData(data ?: return@Observer)
            })

            progress.observe(viewLifecycleOwner, Observer { show ->
                vProgress!!.visible(show ?: return@Observer, View.GONE)
            })
            retry.observe(viewLifecycleOwner) {
                vRetry!!.showRetry(it) {
                    onRetryClicked(it)
                }
            }
        }
    }

    companion object {
        fun start(
            activity: FragmentActivity,
            onItemSelected: (BranchDivisionDvo) -> Unit
        ) {
            BranchDivisionsBottomSheetDialog()
                .apply {
                    // Assigned before show, so it is in place by the time the view is created.
                    this.onItemSelected = {
                        onItemSelected(it)
                        this.dialog?.dismiss()
                    }
                }
                .show(activity.supportFragmentManager, "BranchDivisionsBottomSheetDialog")
        }
    }

    private fun vm() = vm(BankBranchPickerViewModel::class)
}
