/*
 * Shows the list of payment categories for the behavior carried in the RegularLauncher argument,
 * with RegularCategoriesViewModel supplying the data. newInstance stores the launcher in the
 * arguments Bundle, and the launcher getter reads it back to pass it to the view model factory and
 * to take the toolbar title. After the view is created, the list is set up first, and then the
 * view model's progress, retry and categories LiveData are observed for the view's lifecycle. Item
 * clicks go back to the view model.
 */
package kz.landavo.starbanking.ui.screens.regular

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesAdapter
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class RegularCategoriesFragment: BaseSecondaryFragment() {

    override val layoutId = R.layout.fragment_regular_categories

    /**
     * These getters search the view on every access and throw while the fragment has no view,
     * because of view!!.
     */
    private val vList: RecyclerView get() = view!!.findViewById(R.id.regular_categories_view_list)
    private val vProgress: ProgressView get() = view!!.findViewById(R.id.progress)
    private val vRetry: RetryView get() = view!!.findViewById(R.id.retry)

    private val vm: RegularCategoriesViewModel get() = vm(RegularCategoriesViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(RegularCategoriesViewModel::class, RegularCategoriesViewModel.Factory(launcher)))
    }

    private lateinit var adapter: PaymentCategoriesAdapter

    /**
     * This throws if the arguments lack the launcher, so the fragment must be built through
     * newInstance.
     */
    private val launcher get() = arguments?.getParcelable<RegularLauncher>(RegularLauncher.LAUNCHER)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        configViewModel()
    }

    private fun initViews() {
        vToolbar?.run { setupToolbar(this, launcher.behavior.title) }
        vList.layoutManager = LinearLayoutManager(context)
        // All three adapter callbacks go to the same view model method. The adapter is kept in a
        // lateinit field so that the categories observer can push items into it, which is why
        // initViews must run before configViewModel.
        vList.adapter = PaymentCategoriesAdapter(vm::onItemClicked, vm::onItemClicked, vm::onItemClicked).also { adapter = it }
    }

    private fun configViewModel() {
        vm.apply {
            // Null values are skipped, and false hides the progress view with GONE.
            progress.observe(viewLifecycleOwner, Observer { if (it != null) vProgress.visible(it, View.GONE) })
            // Each value goes to showRetry, including the null set by onRetryClicked, and a tap on
            // retry starts a new request.
            retry.observe(viewLifecycleOwner, Observer { vRetry.showRetry(it) { onRetryClicked() } })
            categories.observe(viewLifecycleOwner, Observer { if (it != null) adapter.setItems(it) })
        }
    }

    companion object {
        fun newInstance(launcher: RegularLauncher): RegularCategoriesFragment = RegularCategoriesFragment().apply {
            arguments = Bundle().apply { putParcelable(RegularLauncher.LAUNCHER, launcher) }
        }
    }

}
