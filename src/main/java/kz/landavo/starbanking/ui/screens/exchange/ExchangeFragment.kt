/*
 * Hosts the currency exchange screen: a toolbar, a filter menu item and a tabbed pager with two
 * pages, a CurrenciesView and a PreferentialView, each bound to its own view model from
 * provideViewModel. onViewCreated builds both pages and wires the tabs, pager and menu together,
 * while the filter item opens the filter sheet through ExchangeViewModel. Resume and pause are
 * forwarded to the CurrenciesView, and ExchangeFilterHolder is flushed on destroy. newInstance
 * picks this class or its NewExchangeFragment subclass and stores the launcher under LAUNCHER.
 */
package kz.landavo.starbanking.ui.screens.exchange

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrenciesView
import kz.landavo.starbanking.ui.screens.exchange.currencies.CurrenciesViewModel
import kz.landavo.starbanking.ui.screens.exchange.filter.ExchangeFilterHolder
import kz.landavo.starbanking.ui.screens.exchange.preferential.PreferentialView
import kz.landavo.starbanking.ui.screens.exchange.preferential.PreferentialViewModel
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

open class ExchangeFragment : StrongFragment() {

    override val layoutId: Int
        get() = R.layout.exchange_fragment

    /**
     * These views are looked up on every access and are null before the view is created or after
     * it is destroyed.
     */
    protected val vToolbar: Toolbar? get() = view?.findViewById(R.id.currency_toolbar)
    private val vTabs: TabLayout? get() = view?.findViewById(R.id.tabs)
    private val vPager: ViewPager? get() = view?.findViewById(R.id.exchange_fragment_pager)

    /**
     * Maps each view model class to its creator; the vm(...) calls below resolve against these
     * entries, and only CurrenciesViewModel is given a factory.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(ExchangeViewModel::class),
        vmCreator(CurrenciesViewModel::class, CurrenciesViewModel.Factory()),
        vmCreator(PreferentialViewModel::class),
    )

    /**
     * Set by createCurrenciesView during onViewCreated; onResume and onPause throw if it was never
     * assigned.
     */
    lateinit var currenciesView: CurrenciesView
    private var menu: Menu? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupToolbar(vToolbar!!, Localizer.getString(R.string.convert_operation_with_currencies))

        val list = mutableListOf<Pair<String, View>>()
        list += Localizer.getString(R.string.convert_exchange_trade) to createCurrenciesView()
        // The layout root must be a PreferentialView, otherwise the non-null assertion throws; the
        // view model is fetched lazily through the lambda.
        list += Localizer.getString(R.string.convert_preferential) to (View.inflate(context, R.layout.preferential_rate_view, null) as? PreferentialView)!!.apply {
            bind({vm(PreferentialViewModel::class)}, viewLifecycleOwner)
        }
        vPager?.adapter = ViewPagerAdapter(list.map { it.second }).apply {
            titles = list.map { it.first }
        }
        // The filter action is only shown on the first tab
        vPager?.addOnPageChangeListener(ViewPagerAdapter.SimplePagerListener { menu?.findItem(R.id.exchange_filter)?.isVisible = it == 0 })
        vTabs?.setupWithViewPager(vPager)
    }

    override fun onResume() {
        super.onResume()
        currenciesView.onResume()
    }

    override fun onPause() {
        super.onPause()
        currenciesView.onPause()
    }

    override fun onDestroy() {
        ExchangeFilterHolder.flush()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.exchange_filter_menu, menu)
        // Kept so the pager listener can toggle the filter item's visibility.
        this.menu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.exchange_filter -> {
                vm(ExchangeViewModel::class).onFilterClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    protected fun createCurrenciesView(onCreated: CurrenciesView.() -> Unit = {}): CurrenciesView =
            (View.inflate(context, R.layout.currencies_view, null) as CurrenciesView).apply {
                // The field is assigned before onCreated and bind run, and onCreated runs before
                // binding so a subclass can configure the view first.
                currenciesView = this
                onCreated(this)
                bind({vm(CurrenciesViewModel::class)}, viewLifecycleOwner)
            }

    companion object {

        const val LAUNCHER = "LAUNCHER"
        fun newInstance(launcher: ExchangeLauncher, newDesign: Boolean = false): ExchangeFragment =
            (newDesign.thenTake { NewExchangeFragment() } ?: ExchangeFragment()).apply {
                arguments = Bundle().apply { putParcelable(LAUNCHER, launcher) }
            }

    }

}
