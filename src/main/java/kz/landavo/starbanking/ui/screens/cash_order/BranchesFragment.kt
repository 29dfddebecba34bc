/*
 * Shows a screen listing bank branches for a cash order and reports the chosen one to a shared
 * view model. The view model is built from the launcher that newInstance places in the arguments.
 * Its branch list and progress flag are observed to fill the list and toggle the spinner.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.Observer
import kotlin.reflect.KClass
import kotlinx.android.synthetic.main.division_fragment.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class BranchesFragment : BaseSecondaryFragment() {
    companion object {
        fun newInstance(launcher: CashOrderLauncher) = BranchesFragment().apply {
            arguments = Bundle().apply {
                putParcelable("CASH_ORDER_LAUNCHER", launcher)
            }
        }
    }

    override val layoutId: Int = R.layout.division_fragment
    override val attachToFragmentContext: Boolean = false
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            CashOrderViewModel::class,
            CashOrderViewModelFactory(
                requiredArg { getParcelable<CashOrderLauncher>("CASH_ORDER_LAUNCHER") })
        ))
    private val vList get() = division_fragment_list
    private val vProgress get() = progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.product_cash_order_branch)) }
        vList.layoutManager = LinearLayoutManager(context)
        vList.adapter = BranchAdapter {
            // The adapter is reached through the list because it is still being constructed when
            // this lambda is written; the selection is already stored by the time this runs.
            vm(CashOrderViewModel::class).onBranchSelected((vList.adapter as? BranchAdapter)?.selectedBranchDvo)
        }
        val model = vm(CashOrderViewModel::class)
        // Tied to the view's lifecycle so observers stop with the view; null emissions are
        // ignored.
        model.branches.observe(viewLifecycleOwner, Observer {
            it?.let { list -> (vList.adapter as? BranchAdapter)?.setItems(list) }
        })

        model.progress.observe(viewLifecycleOwner, Observer {
            it?.let { isVisible -> vProgress.visible(isVisible) }
        })
    }
}
