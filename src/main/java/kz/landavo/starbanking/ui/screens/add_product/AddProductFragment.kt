/*
 * Shows two pages in a pager linked to tabs: a new-application page at index 0, which can turn the
 * pager's swiping on and off, and an application-history page at index 1. Each page view is
 * inflated by hand and bound to a view model looked up by class, and provideViewModel supplies the
 * creators for those classes. A Launcher in the arguments can ask for the history page. In that
 * case openHistory stores index 1 as a pending page and asks AddProductViewModel to fetch the
 * review status, and onResume then moves the pager to that page and clears it.
 */
package kz.landavo.starbanking.ui.screens.add_product

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.google.android.material.tabs.TabLayout

import kotlin.reflect.KClass

import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.add_product.history_application.HistoryApplicationView
import kz.landavo.starbanking.ui.screens.add_product.history_application.HistoryApplicationViewModel
import kz.landavo.starbanking.ui.screens.add_product.new_application.NewApplicationView
import kz.landavo.starbanking.ui.screens.add_product.new_application.NewApplicationViewModel
import kz.landavo.starbanking.ui.widgets.DisabledSwipeViewPager
import kz.landavo.starbanking.utils.localizer.Localizer

class AddProductFragment : BaseSecondaryFragment() {
    /**
     * Both getters look the view up on every access and yield null while the fragment has no view.
     */
    private val vTabs: TabLayout? get() = view?.findViewById(R.id.add_product_tabs)
    private val vViewPager: DisabledSwipeViewPager? get() = view?.findViewById(R.id.add_product_fragment_pager)

    lateinit var newApplicationView: NewApplicationView
    lateinit var historyApplicationView: HistoryApplicationView
    /**
     * Page index waiting to be shown on the next onResume; null means none is pending.
     */
    private var currentPage: Int? = null

    @Parcelize
    class Launcher(
        val showHistoryByStart: Boolean = false
    ) : Parcelable

    override val layoutId: Int
        get() = R.layout.fragment_add_product

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> {
        return mapOf(
            vmCreatorr(AddProductViewModel::class, AddProductViewModel.Factory()),
            vmCreatorr(NewApplicationViewModel::class, NewApplicationViewModel.Factory()),
            vmCreatorr(HistoryApplicationViewModel::class, HistoryApplicationViewModel.Factory()),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(kz.landavo.starbanking.R.string.add_product_title)) }
        initView()
    }

    private fun initView() {
        val views = mutableListOf<Pair<String, View>>()

        val newApplicationPage = View.inflate(context, R.layout.view_new_application, null)
        newApplicationView = newApplicationPage as NewApplicationView
        newApplicationPage.bindView(viewLifecycleOwner) { vm(NewApplicationViewModel::class) }
        // Lets the new-application page turn pager swiping on or off.
        newApplicationView.onEnableScroll = { vViewPager!!.enableScroll(it) }
        views.add(Localizer.getString(R.string.add_product_new_application) to newApplicationPage)

        val historyPage = View.inflate(context, R.layout.view_application_history, null)
        historyApplicationView = historyPage as HistoryApplicationView
        historyPage.bind({ vm(HistoryApplicationViewModel::class) }, this)
        views.add(Localizer.getString(R.string.add_product_history_application) to historyPage)

        // Pages keep the order they were added in, which puts history at index 1 as openHistory
        // assumes.
        vViewPager!!.adapter = ViewPagerAdapter(views.map { it.second }).apply {
            titles = views.map { it.first }
        }
        vTabs!!.setupWithViewPager(vViewPager)

        // This runs during onViewCreated, before onResume, so the pending page set by openHistory
        // is applied on the first resume.
        arguments?.getParcelable<Launcher>(LAUNCHER)?.let {
            if (it.showHistoryByStart) openHistory()
        }
    }

    override fun onResume() {
        super.onResume()
        currentPage?.let {
            vViewPager!!.currentItem = it
            // Clearing it keeps later resumes from forcing the pager back to this page.
            currentPage = null
        }
    }

    fun openHistory() {
        currentPage = 1
        vm(AddProductViewModel::class).fetchReviewStatus()
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        fun newInstance(launcher: Launcher) = AddProductFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(LAUNCHER, launcher)
            arguments = bundle
        }
    }
}
