/*
 * Shows the investment portfolio screen, with a papers tab and a history tab, a list of items, a
 * total amount and a date-range filter. All of it is drawn from one InvestsBagStateDvo supplied by
 * InvestBagViewModel. onViewCreated sends user actions to the view model: paper clicks, filter
 * clicks, swipe refresh, retry and tab changes. It then observes the state and redraws every view
 * on each emission. The UI changes only when new state arrives.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.android.synthetic.main.fragment_invests_bag.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.bcc_invest.adapterForInvestsPaperDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.adapterForTitle
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class InvestBagFragment : StrongFragment(), FadeFragmentTransition {
    override val layoutId = R.layout.fragment_invests_bag

    val vRoot get() = invests_root
    val vList get() = list
    val vProgress get() = progress
    val vRetry get() = retry
    val vTabs get() = tabs
    val vSwipe get() = swipe
    val vHeaderProgress get() = headerProgress
    val vAmount get() = fragment_invests_bag_amount
    val vEmptyState get() = empty_state
    val vCalendaFilter get() = calendar_filter
    val vBuyHint get() = fragment_invests_bag_buy_hint
    val vHeaderActions get() = fragment_invests_bag_header_actions
    val vTiitle get() = fragment_invests_bag_header_title

    override fun provideViewModel() = mapOf(vmCreator(InvestBagViewModel::class))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vTiitle.text = Localizer.getString(R.string.products_invests_portfel_title)
        vSwipe.setColorSchemeResources(R.color.colorAccent)
        vCalendaFilter.findViewById<AppCompatImageView>(R.id.filter_action_btn).visibility(false)
        vCalendaFilter.findViewById<AppCompatImageView>(R.id.share_action_btn).visibility(false)

        // Detach the listener while the tabs are rebuilt, because adding the first tab to an empty
        // TabLayout selects it. Without this, that selection would reach onSelectTab as if the
        // user had chosen it.
        vTabs.removeOnTabSelectedListener(tabListener)

        vTabs.removeAllTabs()
        vTabs.addTab(vTabs.newTab().apply {
            text = Localizer.getString(R.string.products_invests_papers)
        })
        vTabs.addTab(vTabs.newTab().apply {
            text = Localizer.getString(R.string.products_invests_history)
        })
        // Title rows and paper rows share one list. A click on a paper row goes to onPaperClicked.
        vList.adapter = ListDelegationAdapter(
            adapterForTitle(),
            adapterForInvestsPaperDvo { vm<InvestBagViewModel>().onPaperClicked(it) }
        )
        vCalendaFilter.setOnClickListener {
            vm<InvestBagViewModel>().onChooseDateClicked()
        }

        vSwipe.setOnRefreshListener { vm<InvestBagViewModel>().onRefresh() }

        vm<InvestBagViewModel> {
            with(state) {
                observe(viewLifecycleOwner, Observer { dvo ->
                    dvo ?: return@Observer
                    // A null canSell means the sell flag is not known yet. The header shows a
                    // spinner, and the actions stay INVISIBLE so their space in the layout is
                    // kept.
                    vHeaderProgress.visibility(dvo.canSell == null)
                    vHeaderActions.visibility(dvo.canSell != null, View.INVISIBLE)

                    vAmount.text = dvo.amount?.formattedAmount() ?: ""
                    vBuyHint.visibility(dvo.canSell == false)

                    // A null items list is drawn as an empty list, which clears the old rows.
                    vList.setItems(dvo.items ?: emptyList())

                    vRetry.showRetry(dvo.retry) { vm<InvestBagViewModel>().onRetry(it) }
                    vCalendaFilter
                    vSwipe.isRefreshing = dvo.progress
                    // Select only when the tab is not already selected, so drawing the same state
                    // again does not fire a new selection. An out-of-range position returns null,
                    // and nothing happens.
                    vTabs.getTabAt(dvo.tab.pos)?.run {
                        if (!isSelected) select()
                    }
                    // Shows the range as "start - end", formatted with the view model's context.
                    vCalendaFilter.findViewById<AppCompatTextView>(R.id.filter_dates).text =
                        "${dvo.filter.formattedStartDate(this@vm.context)} - ${dvo.filter.formattedEndDate(
                            this@vm.context
                        )}"

                    // The date filter appears only on the history tab.
                    vCalendaFilter.visibility(dvo.tab == InvestsPapersTab.HISTORY)
                    vEmptyState.visibility(dvo.emptyState != null)
                    dvo.emptyState?.let {
                        vEmptyState.showData(it)
                    }
                })
            }
        }

        vTabs.addOnTabSelectedListener(tabListener)
    }

    /**
     * Turns a tab position into InvestsPapersTab through fromPos and reports it. Reselecting or
     * leaving a tab does nothing.
     */
    val tabListener = object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
        override fun onTabSelected(tab: TabLayout.Tab) {
            vm<InvestBagViewModel>().onSelectTab(InvestsPapersTab.fromPos(tab.position))
        }

        override fun onTabReselected(tab: TabLayout.Tab?) = Unit

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * Only asks the view model to change tab. The visible tab moves when the next state emission
     * arrives.
     */
    fun showHistory() {
        vm<InvestBagViewModel>().onSelectTab(InvestsPapersTab.HISTORY)
    }
}
