/*
 * Shows the branch-selection step of a cash order. A CashOrderViewModel, built from the launcher
 * argument, drives the progress overlay, the selected-branch text and the confirm button's enabled
 * state through observed values. Taps on the branch card and on the confirm button are forwarded
 * back to that same view model. Create the fragment with newInstance so the launcher is in its
 * arguments before provideViewModel reads it.
 */
package kz.landavo.starbanking.ui.screens.cash_order

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CashOrderBranchFragment : BaseSecondaryFragment() {

    companion object {
        fun newInstance(launcher: CashOrderLauncher) =
            CashOrderBranchFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(CashOrderLauncher.LAUNCHER, launcher)
                }
            }
    }

    override val layoutId: Int = R.layout.cash_order_select_branch_fragment

    override val attachToFragmentContext: Boolean = false

    /**
     * These views are looked up on each access and are null when no view exists, so the !! uses
     * below hold only while the view is alive.
     */
    private val vProgress: FullProgressView?
        get() = view?.findViewById<FullProgressView?>(R.id.full_progress_dialog)

    private val vBranchPicker: CardView?
        get() = view?.findViewById<CardView?>(R.id.branch_picker)

    private val vBranch: TextView?
        get() = view?.findViewById<TextView?>(R.id.branch_value)

    private val vConfirm: Button?
        get() = view?.findViewById<Button?>(R.id.cash_order_confirm)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(
            vmCreator(
                CashOrderViewModel::class, CashOrderViewModelFactory(
                    requiredArg<CashOrderLauncher> { getParcelable(CashOrderLauncher.LAUNCHER) }
                )
            )
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.product_money_order)) }

        val model = vm(CashOrderViewModel::class)
        model.progress.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the views keep their last state.
            it ?: return@observe
            vProgress!!.visible(it)
        }
        model.selectedBranch.observe(viewLifecycleOwner) {
            it ?: return@observe
            vBranch!!.text = it
        }
        // The confirm button is enabled or disabled only by the view model's confirmValidate
        // value.
        model.confirmValidate.observe(viewLifecycleOwner) {
            it ?: return@observe
            vConfirm!!.isEnabled = it
        }
        // Click handlers look the view model up again on each tap rather than capturing model.
        vBranchPicker!!.setOnClickListener {
            vm(CashOrderViewModel::class).onSelectBranch()
        }
        vConfirm!!.setOnClickListener {
            vm(CashOrderViewModel::class).onConfirmClicked()
        }
    }
}
