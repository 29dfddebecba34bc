/*
 * Shows the trade accounts screen for the account id carried by a Launcher, which is handed to the
 * view model factory. onViewCreated wires the info, transfer and refill buttons, the list rows and
 * swipe-to-refresh to view model calls. It then renders every state emission into the header,
 * amount, list, retry, swipe indicator and empty state. Views are looked up on each access, so
 * they exist only while the fragment has a view.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlin.DeprecationLevel
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.bcc_invest.adapterForInvestsPaperDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.adapterForTitle
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.IconButton
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class TradeAccountsFragment : StrongFragment, FadeFragmentTransition {

    override val layoutId = R.layout.fragment_invests_account

    /**
     * ERROR level stops Kotlin code from calling this, so screens are opened through the Launcher
     * constructor, while the framework can still create the fragment reflectively when restoring
     * it.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    /**
     * The Launcher is passed to launcher() here, and the launcher property below reads it back
     * through launcher(), which supplies the account id for the view model factory.
     */
    constructor(launcher: Launcher) : super() {
        this.launcher(launcher)
    }

    private val launcher: Launcher get() = launcher()

    override fun provideViewModel() = mapOf(
        vmCreator(TradeAccountsViewModel::class, TradeAccountsViewModelFactory(launcher.accountId)),
    )

    /**
     * Each getter calls findViewById on every access and returns null when there is no view, so
     * the !! uses below throw if called outside the view's lifetime.
     */
    val vInfo: View? get() = view?.findViewById(R.id.fragment_invests_account_info)
    val vAmount: AppCompatTextView? get() = view?.findViewById(R.id.fragment_invests_account_amount)
    val vSwipe: SwipeRefreshLayout? get() = view?.findViewById(R.id.swipe)
    val vTitle: AppCompatTextView? get() = view?.findViewById(R.id.fragment_invests_account_title)
    val vSubTitle: AppCompatTextView? get() = view?.findViewById(R.id.fragment_invests_account_subtitle)
    val vRetry: RetryView? get() = view?.findViewById(R.id.retry)
    val vProgress: ProgressView? get() = view?.findViewById(R.id.progress)
    val vEmptyState: EmptyStateView? get() = view?.findViewById(R.id.empty_state)
    val vList: RecyclerView? get() = view?.findViewById(R.id.list)

    val vTransfer: IconButton? get() = view?.findViewById(R.id.transfer)
    val vRefill: IconButton? get() = view?.findViewById(R.id.transfer_buy)

    val vHeaderActions: LinearLayout? get() = view?.findViewById(R.id.invests_header_actions)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the spinner colour is set here; the spinner's visibility is driven by
        // state.progress in the observer.
        vSwipe!!.setColorSchemeResources(R.color.colorAccent)
        with(vInfo!!) {
            findViewById<AppCompatImageView>(R.id.product_details_button_icon)
                .setImageResource(R.drawable.ic_info_outline_green)
            findViewById<AppCompatTextView>(R.id.product_details_button_title)
                .text = Localizer.getString(R.string.shared_information)
        }
        vInfo!!.setOnClickListener {
            vm<TradeAccountsViewModel>().onInfoClicked()
        }
        vTransfer!!.setOnClickListener {
            vm<TradeAccountsViewModel>().onTransferClicked()
        }
        vRefill!!.setOnClickListener {
            vm<TradeAccountsViewModel>().onRefillClicked()
        }
        // One adapter serves two row types, titles and paper rows, and a tap on a paper row
        // forwards the clicked item to onAccountClicked.
        vList!!.adapter = ListDelegationAdapter(
            adapterForTitle(),
            adapterForInvestsPaperDvo {
                vm<TradeAccountsViewModel>().onAccountClicked(it)
            }
        )
        vSwipe!!.setOnRefreshListener {
            vm<TradeAccountsViewModel>().onRefresh()
        }
        vm<TradeAccountsViewModel> {
            state.observe(viewLifecycleOwner) {
                // A null emission is skipped, so the screen keeps showing the last rendered state.
                it ?: return@observe
                initHeader(it)
                initAmount(it)
                // A null item list is rendered as an empty list, which clears any rows shown
                // before.
                vList!!.setItems(it.items ?: emptyList())
                // The retry view receives the whole retry value and passes the chosen retry back
                // to onRetry.
                vRetry!!.showRetry(it.retry) { retry -> vm<TradeAccountsViewModel>().onRetry(retry) }
                // The swipe indicator mirrors progress, so it stops only when a state with
                // progress false arrives.
                vSwipe!!.isRefreshing = it.progress
                initEmptyState(it)
            }
        }
    }

    private fun initAmount(dvo: InvestsTradeAccountsStateDvo) {
        // The amount is hidden and its text cleared together, so stale text from an earlier state
        // never shows.
        vAmount!!.visibility(dvo.amount != null)
        vAmount!!.text = dvo.amount?.formattedAmount() ?: ""
    }

    private fun initHeader(state: InvestsTradeAccountsStateDvo) {
        vTitle!!.text = state.title
        vSubTitle!!.text = state.subTitle
    }

    private fun initEmptyState(state: InvestsTradeAccountsStateDvo) {
        // The view is always toggled, but data is pushed only when the empty state is present.
        vEmptyState!!.visibility(state.emptyState != null)
        state.emptyState?.let { emptyState -> vEmptyState!!.showData(emptyState) }
    }

    class Launcher(
        val accountId: String? = null
    ) : Parcelable {

        /**
         * Only accountId is written, and createFromParcel reads it back with a single readString,
         * so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accountId)
        }

        /**
         * Zero marks the parcel as holding no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Launcher> {
            override fun createFromParcel(parcel: Parcel): Launcher {
                return Launcher(parcel.readString())
            }

            override fun newArray(size: Int): Array<Launcher?> {
                return arrayOfNulls(size)
            }
        }

    }
}
