/*
 * Builds a tabbed product information screen. The launcher stored in the fragment arguments
 * supplies one view-model factory per tab, and onViewCreated inflates each tab view, binds it to
 * its view model and hands the views to a pager. Tabs appear as details, requisites, then help,
 * and their Localizer titles stay index-aligned with the pages.
 */
package kz.landavo.starbanking.ui.screens.product.details.information

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.product.details.information.details.CreditDetailsViewModel
import kz.landavo.starbanking.ui.screens.product.details.information.details.InformationDetailsView
import kz.landavo.starbanking.ui.screens.product.details.information.details.behaviors.CardCardInformationBehaviorImpl
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentsHelpView
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentsHelpViewModel
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.CreditRequisitesView
import kz.landavo.starbanking.ui.screens.product.details.information.requisites.CreditRequisitesViewModel
import kz.landavo.starbanking.utils.localizer.Localizer

class InformationFragment : StrongFragment() {
    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Stores the launcher as a parcelable argument under LAUNCHER, the same key
         * provideViewModel and onViewCreated read it back from, so it is restored when the
         * fragment is recreated.
         */
        fun newInstance(launcher: InformationLauncher): InformationFragment {
            return InformationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LAUNCHER, launcher)
                }
            }
        }
    }

    override val layoutId = R.layout.information_fragment
    /**
     * Each access looks the view up again through the fragment's current view, so these return
     * null before the view exists or after it is destroyed.
     */
    val vToolbar: Toolbar? get() = view?.findViewById(R.id.toolbar)
    val vTabs: TabLayout? get() = view?.findViewById(R.id.tabs)
    val vPager: ViewPager? get() = view?.findViewById(R.id.information_fragment_pager)

    /**
     * All three factories are registered even when the help tab is not shown, each keyed by the
     * view-model class that is later passed to vm() when binding.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher = requiredArg { getParcelable<InformationLauncher>(LAUNCHER) }
        return listOf(
            vmCreator(CreditDetailsViewModel::class, CreditDetailsViewModel.Factory(launcher.detailsLauncher)),
            vmCreator(CreditRequisitesViewModel::class, CreditRequisitesViewModel.Factory(launcher.requisitesLauncher)),
            vmCreator(InstallmentsHelpViewModel::class, InstallmentsHelpViewModel.Factory(launcher.helpLauncher))
        ).toMap()
    }

    lateinit var creditDetailsView: InformationDetailsView
    lateinit var creditRequisitesView: CreditRequisitesView
    /**
     * Assigned only when the help tab is created, so reading it for a product without the card
     * behavior throws an uninitialized lateinit exception.
     */
    lateinit var installmentsHelpView: InstallmentsHelpView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar!!, Localizer.getString(R.string.shared_information), R.drawable.ic_back_black)

        val views: MutableList<Pair<String, View>> = mutableListOf()

        // Inflated without a parent and attached later through the pager adapter; the cast fails
        // if the layout root is not this view type.
        creditDetailsView = View.inflate(context, R.layout.installments_details_view, null) as InformationDetailsView
        creditDetailsView.bind({ vm(CreditDetailsViewModel::class) }, viewLifecycleOwner)
        views.add(Localizer.getString(R.string.shared_details).orEmpty() to creditDetailsView)

        creditRequisitesView = View.inflate(context, R.layout.installment_requisites_view, null) as CreditRequisitesView
        creditRequisitesView.bind({ vm(CreditRequisitesViewModel::class) }, viewLifecycleOwner)
        views.add(Localizer.getString(R.string.requisites_title).orEmpty() to creditRequisitesView)

        val launcher = requiredArg { getParcelable<InformationLauncher>(LAUNCHER) }
        // The help tab is shown only for card products
        if (launcher.detailsLauncher.behavior is CardCardInformationBehaviorImpl) {
            installmentsHelpView = View.inflate(context, R.layout.instalments_help_view, null) as InstallmentsHelpView
            installmentsHelpView.bind({ vm(InstallmentsHelpViewModel::class) }, viewLifecycleOwner)
            views.add(Localizer.getString(R.string.shared_help).orEmpty() to installmentsHelpView)
        }

        // Pages and titles are mapped from the same list, so index i of each refers to the same
        // tab: three pages for a card product, otherwise two.
        vPager!!.adapter = ViewPagerAdapter(views.map { it.second }).apply {
            titles = views.map { it.first }
        }

        // Called after the adapter is assigned, so the tab strip is built from the pages already
        // in the pager.
        vTabs!!.setupWithViewPager(vPager)
    }
}
