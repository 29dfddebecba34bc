/*
 * Lists divisions so one can be chosen, connecting a FilterDivisionAdapter to
 * FilterDivisionViewModel. onViewCreated sets the toolbar, builds the list in initView and then
 * subscribes to the view model. Tapping a row calls setNewDivision. The view model's LiveData for
 * progress, selected id and list then feeds back into the progress view and the adapter.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near.filter.division

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class FilterDivisionFragment : BaseSecondaryFragment() {

    private lateinit var filterDivisionAdapter: FilterDivisionAdapter

    override val layoutId: Int = R.layout.fragment_filter_division

    /**
     * Looked up again on each access through requireView, so it only works while the fragment's
     * view exists.
     */
    private val divisionList: RecyclerView
        get() = requireView().findViewById(R.id.division_list)

    private val vProgress: FullProgressView
        get() = requireView().findViewById(R.id.progress_dialog)

    companion object {
        fun newInstance() = FilterDivisionFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.bank_near_choose_division)) }

        initView()
        // Must follow initView, because the observers below use filterDivisionAdapter, a lateinit
        // property that throws if it is read before it is assigned.
        configViewModel()
    }

    private fun initView() {
        filterDivisionAdapter = FilterDivisionAdapter {
            viewModel().setNewDivision(it)
        }

        divisionList.adapter = filterDivisionAdapter
        val dividerItemDecoration = DividerItemDecoration(
            divisionList.context,
            DividerItemDecoration.VERTICAL
        )
        divisionList.addItemDecoration(dividerItemDecoration)
        divisionList.setHasFixedSize(false)
    }

    private fun configViewModel() {
        viewModel().run {
            // A null progress value counts as false, which hides the progress view with GONE.
            progress.observe(viewLifecycleOwner) { isShowProgress ->
                vProgress.visible(isShowProgress == true, View.GONE)
            }
            // Null ids are skipped; a non-null id goes to the adapter's setDivisionId, which
            // toggles.
            divisionId.observe(viewLifecycleOwner) {
                it?.let { id ->
                    filterDivisionAdapter.setDivisionId(id)
                }
            }
            // Inside run, divisionList resolves to the view model's LiveData rather than the
            // fragment's RecyclerView property, since the lambda's receiver is the nearer implicit
            // receiver.
            divisionList.observe(viewLifecycleOwner) {
                it?.let { data ->
                    filterDivisionAdapter.setItems(data)
                }
            }
        }
    }

    fun viewModel(): FilterDivisionViewModel = vm(FilterDivisionViewModel::class)

    /**
     * Maps the view model class to a creator built from its Factory, keyed by the same class that
     * viewModel passes to vm.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(FilterDivisionViewModel::class, FilterDivisionViewModel.Factory()))

}
