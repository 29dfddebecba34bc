/*
 * Shows the bank branches for a city and returns the picked branch to the fragment that opened it.
 * The city id reaches it through the arguments set by newInstance. From that id the view model
 * loads branches into the list. When the adapter reports a pick, the view model publishes it on
 * branchSelected. The observer of branchSelected delivers the result under the "BRANCH" extra and
 * then navigates back. A progress LiveData switches the spinner on and off.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.branches

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.cash_order.BranchAdapter
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferenceBranchesFragment : BaseSecondaryFragment()  {
    override val layoutId: Int = R.layout.division_fragment
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
            vmCreator(ReferenceBranchesViewModel::class, ReferenceBranchesViewModel.Factory())
    )

    private val vList: RecyclerView? get() = view?.findViewById(R.id.division_fragment_list)
    private val vProgress: ProgressView? get() = view?.findViewById(R.id.progress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.product_cash_order_branch)) }
        // A missing argument becomes an empty string, so no request is made and the list stays
        // empty.
        val cityId = arguments?.getString(CITY_ID) ?: ""
        if (cityId.isNotEmpty()) {
            viewModel().requestBranches(cityId)
        }

        vList?.layoutManager = LinearLayoutManager(context)
        vList?.adapter = BranchAdapter {
            // The click callback reads the pick back from the adapter; if the adapter is not a
            // BranchAdapter, null is passed on.
            viewModel().onBranchSelected((vList?.adapter as? BranchAdapter)?.selectedBranchDvo)
        }

        viewModel().branches.observe(viewLifecycleOwner) {
            (vList?.adapter as? BranchAdapter)?.setItems(it)
        }

        viewModel().branchSelected.observe(viewLifecycleOwner) {
            // The result goes straight to the target fragment's onActivityResult with RESULT_OK.
            // When targetFragment is null nothing is delivered, yet the screen still goes back.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, Intent().putExtra("BRANCH", it))
            viewModel().onBackPressed()
        }

        viewModel().progress.observe(viewLifecycleOwner) {
            vProgress?.visible(it)
        }
    }

    private fun viewModel(): ReferenceBranchesViewModel = vm(ReferenceBranchesViewModel::class)

    companion object {
        private const val CITY_ID = "CITY_ID"

        // This is the only place here where the CITY_ID argument is set, so the fragment should be
        // created through it.
        fun newInstance(cityId: String) = ReferenceBranchesFragment().apply {
            arguments = Bundle().apply {
                putString(CITY_ID, cityId)
            }
        }
    }
}
