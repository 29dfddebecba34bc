/*
 * Shows a searchable country list and hands the picked country back through a callback, then pops
 * itself off the activity back stack. The CountryLauncher kept in arguments supplies the toolbar
 * title and feeds the CountryViewModel factory. Search text from the SearchToolbar goes to
 * CountryViewModel.search. The view model's list LiveData fills the RecyclerView.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.country

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.android.synthetic.main.fragment_country.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.SearchToolbar
import kz.landavo.starbanking.ui.widgets.search_toolber.SearchToolbarViewModel
import kz.landavo.starbanking.utils.extension.setItems
import kotlin.reflect.KClass

class CountryFragment : StrongFragment() {

    /**
     * Read from arguments on every access. The !! throws unless arguments hold a launcher, so
     * build this fragment through newInstance.
     */
    private val launcher: CountryLauncher
        get() = arguments?.getParcelable(LAUNCHER_DVO)!!

    private val vToolbar: Toolbar
        get() = fragment_country_toolbar

    private val vSearch: SearchToolbar
        get() = search_toolbar

    private val vList: RecyclerView
        get() = countries_list

    /**
     * Held only in this field, not in arguments, so a fragment built any other way keeps the no-op
     * default; one re-created by the system closes.
     */
    private var callback: (item: CountryDvo) -> Unit = {}

    override val layoutId: Int = R.layout.fragment_country

    /**
     * The CountryViewModel factory takes the launcher, so arguments must already be set when view
     * models are first requested.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(CountryViewModel::class, CountryViewModelFactory(launcher)),
        vmCreator(SearchToolbarViewModel::class)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A list re-created by the system has lost the callback, so it closes instead.
        if (savedInstanceState != null) {
            requireActivity().supportFragmentManager.popBackStack()
            return
        }
        setupToolbar(vToolbar, launcher.title)
        vSearch.bind(this) { vm(SearchToolbarViewModel::class) }
        vSearch.onSearchChanged { vm(CountryViewModel::class).search(it) }
        vSearch.setHint("Поиск")
        vSearch.setStartIconRes(R.drawable.ic_search_secondary)
        initList()
    }

    private fun initList() {
        // Picking a country reports it to the caller and closes the screen
        vList.adapter = ListDelegationAdapter(
            countryAdapter { item ->
                callback.invoke(item)
                requireActivity().supportFragmentManager.popBackStack()
            }
        )
        vm(CountryViewModel::class).list.observe(viewLifecycleOwner) {
            // Null emissions are skipped, so the list keeps the items it last showed.
            if (it == null) return@observe
            vList.setItems(it)
        }
    }

    companion object {
        private const val LAUNCHER_DVO = "LAUNCHER_DVO"

        fun newInstance(
            launcher: CountryLauncher,
            callback: (item: CountryDvo) -> Unit
        ) = CountryFragment().apply {
            arguments = Bundle().apply {
                putParcelable(LAUNCHER_DVO, launcher)
            }
            // Assigned on the new instance before it is shown; a fragment made by plain
            // construction keeps the empty default.
            this.callback = callback
        }
    }
}
