/*
 * Shows a searchable list of countries from a CountryLauncher argument and returns the tapped
 * country to the host activity. newInstance stores the launcher in the arguments. provideViewModel
 * reads it back to give CountryViewModel the selected country, and onViewCreated reads it again to
 * fill CountriesAdapter. Each change of the toolbar search text filters a local copy of the list
 * and passes it to the adapter. A tap finishes the activity with RESULT_OK and the country under
 * EXTRA_SELECTED_COUNTRY, while the toolbar back icon and system back finish it with
 * RESULT_CANCELED.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.income.country.adapter.CountriesAdapter
import kz.landavo.starbanking.ui.widgets.SearchToolbar
import kz.landavo.starbanking.ui.widgets.search_toolber.SearchToolbarViewModel

class SelectCountryFragment : StrongFragment() {

    override val layoutId = R.layout.select_country_fragment

    /**
     * Both views are looked up through requireView on every access, so they can be used only while
     * the fragment's view exists.
     */
    private val vToolbar: SearchToolbar get() = requireView().findViewById(R.id.search_toolbar)
    private val vList: RecyclerView get() = requireView().findViewById(R.id.countries_list)

    private lateinit var adapter: CountriesAdapter

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg { getParcelable<CountryLauncher>(ARG_COUNTRY_LAUNCHER) }
        return mapOf(
            vmCreator(CountryViewModel::class, CountryViewModel.Factory(launcher.selectedCountry)),
            vmCreator(SearchToolbarViewModel::class)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()

        val launcher = requiredArg { getParcelable<CountryLauncher>(ARG_COUNTRY_LAUNCHER) }
        // This is a mutable copy, so filtering below never changes launcher.countries, and each
        // search can start again from the full list.
        val countries = ArrayList(launcher.countries)
        adapter = CountriesAdapter { finishWithSuccess(it) }.apply { setItems(countries) }

        vList.adapter = adapter

        // Rebuilds the list from all countries, keeping those whose name contains the query
        vToolbar.onSearchChanged { searchFor ->
            countries.clear()
            countries.addAll(launcher.countries)
            // Matching ignores case, so the query "kaz" keeps "Kazakhstan". An empty query keeps
            // every country, because every string contains the empty string.
            countries.iterator().let { iterator ->
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (!next.name.toLowerCase().contains(searchFor.toLowerCase())) {
                        iterator.remove()
                    }
                }
            }
            adapter.setItems(countries)
        }
    }

    private fun finishWithSuccess(country: CountryDvo) {
        val intent = Intent().apply { putExtra(EXTRA_SELECTED_COUNTRY, country) }
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun setupToolbar() {
        setupToolbar(vToolbar, "", R.drawable.ic_back_gray) {
            activity?.setResult(Activity.RESULT_CANCELED, Intent())
            activity?.finish()
        }
        vToolbar.bind(this) { vm(SearchToolbarViewModel::class) }
    }

    override fun handleActivityBackPressed(): Boolean {
        activity?.setResult(Activity.RESULT_CANCELED, Intent())
        activity?.finish()
        return true
    }

    companion object {

        private const val ARG_COUNTRY_LAUNCHER = "country launcher"
        const val EXTRA_SELECTED_COUNTRY = "extra selected country"

        fun newInstance(launcher: CountryLauncher) = SelectCountryFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_COUNTRY_LAUNCHER, launcher) }
        }
    }
}
