/*
 * Displays an investment fund list with a header amount, a date filter, and buy and info actions,
 * all driven by InvestFondViewModel. onViewCreated sets fixed labels and wires each tap, swipe and
 * list item click to a view model method. It then observes the view model's state and redraws
 * every widget from each new value. The state object decides the amount, items, title, progress,
 * retry and empty views, and whether the selection-dependent controls appear.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.observe
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.bcc_invest.accounts.TradeAccountsViewModel
import kz.landavo.starbanking.ui.screens.bcc_invest.adapterForInvestsPaperDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.adapterForTitle
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.IconButton
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.ui.widgets.productView.ProductDetailsView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class InvestFondFragment : StrongFragment(), FadeFragmentTransition {
    /**
     * Registers a creator for InvestFondViewModel keyed by its class, the same key that each
     * vm(InvestFondViewModel::class) call below passes.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(InvestFondViewModel::class)
    )

    override val layoutId: Int = R.layout.fragment_invests_fond

    val vRoot: ProductDetailsView? get() = view?.findViewById(R.id.invests_root)
    /**
     * Each view getter runs findViewById on every access and returns null when the fragment has no
     * view, so the !! uses below hold only while the view exists.
     */
    val vList: RecyclerView? get() = view?.findViewById(R.id.list)
    val vInfo: View? get() = view?.findViewById(R.id.fragment_invests_info)
    val vProgress: ProgressView? get() = view?.findViewById(R.id.progress)
    val vRetry: RetryView? get() = view?.findViewById(R.id.retry)
    val vSwipe: SwipeRefreshLayout? get() = view?.findViewById(R.id.swipe)
    val vHeaderProgress: ProgressView? get() = view?.findViewById(R.id.headerProgress)
    val vAmount: AppCompatTextView? get() = view?.findViewById(R.id.fragment_invests_bag_amount)
    val vEmptyState: EmptyStateView? get() = view?.findViewById(R.id.empty_state)
    val vCalendaFilter: FrameLayout? get() = view?.findViewById(R.id.calendar_filter)
    val vBuyHint: AppCompatTextView? get() = view?.findViewById(R.id.fragment_invests_bag_buy_hint)
    val vHeaderActions: LinearLayout? get() = view?.findViewById(R.id.fragment_invests_bag_header_actions)
    val vTiitle: TextView? get() = view?.findViewById(R.id.fragment_invests_bag_header_title)
    val vSubTitle: AppCompatTextView? get() = view?.findViewById(R.id.fragment_invests_account_subtitle)
    val vBuy: IconButton? get() = view?.findViewById(R.id.buy)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial title; each state update replaces it with state.title.
        vTiitle!!.text = Localizer.getString(R.string.products_invests_fonds_title)
        // Hidden until a state with a non-null selectedId arrives.
        vInfo!!.visibility(false)
        vInfo!!.findViewById<AppCompatImageView>(R.id.product_details_button_icon)
            .setImageResource(R.drawable.ic_requisite)
        vInfo!!.findViewById<AppCompatTextView>(R.id.product_details_button_title)
            .setText(Localizer.getString(R.string.shared_information))

        vInfo!!.setOnClickListener {
            vm(TradeAccountsViewModel::class).onInfoClicked()
        }

        vSwipe!!.setColorSchemeResources(R.color.colorAccent)
        // Hides the filter's own action icons, leaving a date range display that opens the date
        // chooser when tapped.
        vCalendaFilter!!.findViewById<AppCompatImageView>(R.id.filter_action_btn).visibility(false)
        vCalendaFilter!!.findViewById<AppCompatImageView>(R.id.share_action_btn).visibility(false)
        vBuy!!.setOnClickListener {
            vm(InvestFondViewModel::class).onBuyClicked()
        }
        vInfo!!.setOnClickListener {
            vm(InvestFondViewModel::class).onInfoClicked()
        }

        // Two delegates: titles, and paper rows whose clicks pass the clicked item to
        // onItemClicked.
        vList!!.adapter = ListDelegationAdapter(
            adapterForTitle(),
            adapterForInvestsPaperDvo() {
                vm(InvestFondViewModel::class).onItemClicked(it)
            },
        )
        vCalendaFilter!!.setOnClickListener {
            vm(InvestFondViewModel::class).onChooseDateClicked()
        }
        vSwipe!!.setOnRefreshListener {
            vm(InvestFondViewModel::class).onRefresh()
        }
        vm(InvestFondViewModel::class) {
            // Observation follows viewLifecycleOwner, so updates stop once the view is destroyed;
            // null states are ignored.
            state.observe(viewLifecycleOwner) { it ?: return@observe
                vHeaderProgress!!.visibility(false)
                vHeaderActions!!.visibility(true)
                // A null amount clears the text rather than keeping the last value.
                vAmount!!.text = it.amount?.formattedAmount() ?: ""
                vBuyHint!!.visibility(false)


                // A null item list shows an empty list.
                vList!!.setItems(it.items ?: listOf())

                // The retry view receives state.retry and reports the chosen code back to onRetry.
                vRetry!!.showRetry(it.retry) { code -> vm(InvestFondViewModel::class).onRetry(code) }
                vTiitle!!.text = it.title
                vSubTitle!!.text = it.subTitle
                vSubTitle!!.visibility(it.subTitle.isNotEmpty())
                // The swipe spinner mirrors state.progress, so a refresh stops only when the view
                // model clears it.
                vSwipe!!.isRefreshing = it.progress

                // Shows the range as start, space, dash, space, end, with each date formatted
                // using the fragment's context.
                vCalendaFilter!!.findViewById<AppCompatTextView>(R.id.filter_dates)
                    .text = it.filter.formattedStartDate(context) + " - " + it.filter.formattedEndDate(context)
                // The date filter, buy button and info row appear only when state.selectedId is
                // non-null.
                vCalendaFilter!!.visibility(it.selectedId != null)
                vBuy!!.visibility(it.selectedId != null)
                vInfo!!.visibility(it.selectedId != null)
                // The empty state view is shown and filled only when state.emptyState is non-null.
                vEmptyState!!.visibility(it.emptyState != null)
                it.emptyState?.let {
                    vEmptyState!!.showData(it)
                }
            }
        }
    }

    /**
     * The view model's Boolean result is returned unchanged to report whether it handled the back
     * press.
     */
    override fun handleActivityBackPressed(): Boolean = vm(InvestFondViewModel::class).onBackPressed()
}
