/*
 * Builds the cashback details screen: a collapsing app bar with hint rows above a tabbed pager
 * whose first page lists partners and whose second page shows help answers. onViewCreated sets up
 * the toolbar, app bar and pager before configVm, because the observers write into faqView and
 * partnersView, which are lateinit fields assigned only in setupPager. Two view models are
 * supplied, CashbackDetailsViewModel built from the launcher and PartnersViewModel scoped with
 * "cashback". The filter menu item passes the current filter list to the view model, and
 * filterList emissions are pushed on to the partners page.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.details

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersView
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersViewModel
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersViewModelFactory
import kz.landavo.starbanking.ui.widgets.AppBarStateChangeListener
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class CashbackDetailsFragment : StrongFragment {

    /**
     * Deprecated at ERROR level so Kotlin code cannot compile a call to it, leaving the launcher
     * constructor as the usable one.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    constructor(launcher: CashbackDetailsLauncher) {
        // Stores the launcher through the launcher(...) helper so the getter below can read it
        // back with launcher().
        this.launcher(launcher)
    }

    override val layoutId: Int get() = R.layout.cashback_details_fragment
    private val launcher: CashbackDetailsLauncher get() = launcher()

    private lateinit var faqView: CashbackHelpView
    private lateinit var partnersView: PartnersView

    /**
     * Each getter looks the view up on every access and throws NullPointerException when the
     * fragment has no view, so they are only usable between onViewCreated and view destruction.
     */
    private val vAppBar get() = view?.findViewById<AppBarLayout>(R.id.cashback_app_bar)!!
    private val vContent get() = view?.findViewById<LinearLayout>(R.id.cashback_content)!!
    private val vToolbar get() = view?.findViewById<Toolbar>(R.id.toolbar)!!
    private val vHintRows get() = view?.findViewById<LinearLayout>(R.id.cashback_hints_rows)!!
    private val vTabs get() = view?.findViewById<TabLayout>(R.id.cashback_fragment_tabs)!!
    private val vPager get() = view?.findViewById<ViewPager>(R.id.cashback_fragment_pager)!!

    private val vm: CashbackDetailsViewModel get() = vm(CashbackDetailsViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(
            vmCreator(CashbackDetailsViewModel::class, CashbackDetailsViewModelFactory(launcher)),
            vmCreator(PartnersViewModel::class, PartnersViewModelFactory("cashback"))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setupToolbar(vToolbar, Localizer.getString(R.string.cashback_details), R.drawable.ic_back_black)
        setupAppBar()
        setupPager()
        configVm()
    }

    private fun setupPager() {
        val list = mutableListOf<Pair<String, View>>()
        // A null partners title falls back to an empty string; this pair becomes page index 0.
        list.add((Localizer.getString(R.string.shared_partners) ?: "") to View.inflate(
            context,
            R.layout.partners_view,
            null
        ).also {
            // Assigned here and nowhere else, so configVm must run after setupPager or the
            // filterList observer would touch an uninitialised field.
            partnersView = it as PartnersView
            partnersView.bind({ vm(PartnersViewModel::class) }, viewLifecycleOwner, "cashback")
        })

        list.add(Localizer.getString(R.string.cashback_help_title) to View.inflate(
            context,
            R.layout.cashback_help_view,
            null
        ).also {
            // Page index 1; the answers observer fills this view.
            faqView = it as CashbackHelpView
        })

        vPager.apply {
            adapter = ViewPagerAdapter(list.map { it.second }).also { vpa ->
                vpa.titles = list.map { it.first }
            }
            // A launcher with isAboutCashback opens on the help page at index 1, otherwise on
            // partners at index 0.
            currentItem = if (launcher.isAboutCashback) 1 else 0
        }
        // Tabs are built from the pager's adapter, so this runs after the adapter is assigned.
        vTabs.setupWithViewPager(vPager)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.partners_filter_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.partner_filter -> {
                // A filter list that has not been set yet is sent as an empty list; returning true
                // marks the item as handled.
                vm.onFilterClick(vm.filterList.value ?: listOf()); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun configVm() {
        vm.apply {
            hints.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // An empty list hides the rows with GONE and gives the content a plain white
                // background, while a non-empty one shows them and rounds the content's top.
                vHintRows.visible(it.isNotEmpty(), View.GONE)
                setTabBackground(it.isNotEmpty())
                it.forEach {
                    vHintRows.addView(it.createView(vHintRows))
                }
            }

            answers.observe(viewLifecycleOwner) {
                if (it == null) return@observe
                faqView.setItems(it)
            }

            filterList.observe(viewLifecycleOwner) { list ->
                if (list == null) return@observe
                partnersView.setFilterList(list)
            }
        }
    }

    //region ui utils

    private fun setTabBackground(topRound: Boolean) {
        if (topRound)
            vContent.background = vTabs.context.getDrawableCompat(R.drawable.bg_round_top_gray_shape)
        else
            vContent.setBackgroundColor(Color.WHITE)
    }

    private fun setupAppBar() {
        vAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                // Recomputed on every state change reported by the listener.
                vTabs.background = getTabBackground(state)
            }
        })
    }

    /**
     * Only the expanded state gets a rounded top; collapsed and every other state use the flat
     * gray shape.
     */
    private fun getTabBackground(state: Int): Drawable? = context?.getDrawableCompat(
        when (state) {
            AppBarStateChangeListener.EXPANDED -> R.drawable.bg_round_top_gray_shape
            AppBarStateChangeListener.COLLAPSED -> R.drawable.bg_gray_shape
            else -> R.drawable.bg_gray_shape
        }
    )

    //endregion
}
