/*
 * A SwipeRefreshLayout that shows a filterable payment history list driven by
 * PaymentsHistoryViewModel. onFinishInflate wires the list adapter, the filter button,
 * pull-to-refresh and the app bar offset listener, and each of them calls vm() when an event
 * happens. bind then stores that provider and observes the view model's LiveData with the fragment
 * as lifecycle owner. Because vm is lateinit, bind must run before any click or refresh reaches
 * these listeners.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class PaymentsHistoryView(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Each child is looked up again by id on every access rather than cached.
     */
    private val vList get() = findViewById<RecyclerView>(R.id.payments_categories_view_list)
    private val vRefresh get() = findViewById<PaymentsHistoryView>(R.id.payments_categories_view_refresh)
    private val vEmptyState get() = findViewById<EmptyStateView>(R.id.empty_state)
    private val vProgress get() = findViewById<ProgressView>(R.id.progress)
    private val vAppBar get() = findViewById<AppBarLayout>(R.id.appbar)
    private val vRetry get() = findViewById<RetryView>(R.id.retry)
    private val vFilterBtn get() = findViewById<LinearLayout>(R.id.filter)
    private val vFilterDate get() = findViewById<AppCompatTextView>(R.id.filter_date)
    private lateinit var adapter: PaymentHistoryAdapter
    /**
     * Kept as a provider and invoked at each use instead of holding the view model itself.
     */
    lateinit var vm: () -> PaymentsHistoryViewModel
    /**
     * Latest vertical offset reported by the app bar; 0 means it is not collapsed at all.
     */
    private var lastAppBarOffset = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        isSaveEnabled = true

        vList.layoutManager = LinearLayoutManager(context)
        adapter = PaymentHistoryAdapter { vm().onItemClicked(it) }
        vList.adapter = adapter

        vEmptyState.visible(false)
        vFilterBtn.setOnClickListener { vm().onFilterClicked() }

        vRefresh.setOnRefreshListener { vm().onRefreshClicked() }
        vRefresh.setColorSchemeResources(R.color._colorAccent)

        // Records each offset so pull-to-refresh is allowed only when the app bar is at rest at
        // the top.
        vAppBar.addOnOffsetChangedListener { _, verticalOffset ->
            lastAppBarOffset = verticalOffset
            enableRefreshState()
        }
    }

    fun bind(provider: () -> PaymentsHistoryViewModel, target: StrongFragment) {
        vm = provider
        with(vm()) {

            emptyState.observe(target) {
                it ?: return@observe
                vEmptyState.visible(it)
            }

            emptyDvo.observe(target) {
                it ?: return@observe
                vEmptyState.showData(it)
            }

            progress.observe(target) {
                it ?: return@observe
                // A true value that arrives during a swipe refresh leaves the spinner alone. A
                // false value during a swipe refresh stops the spinner and recomputes the enabled
                // state, because refreshing no longer keeps it enabled. Any other value shows or
                // hides the standalone progress view, using GONE when it is hidden.
                when {
                    // the swipe indicator is already showing the progress
                    it && vRefresh.isRefreshing -> Unit
                    it.not() && vRefresh.isRefreshing -> {
                        vRefresh.isRefreshing = false
                        enableRefreshState()
                    }
                    else -> vProgress.visible(it, View.GONE)
                }
            }

            // The action id handed back by the retry view goes to onRetryClicked.
            retry.observe(target) { vRetry.showRetry(it) { vm().onRetryClicked(it) } }

            filter.observe(target) {
                it ?: return@observe
                // Shows the active range as "start - end" in the context's formatting.
                vFilterDate.text = "${it.formattedStartDate(context)} - ${it.formattedEndDate(context)}"
            }

            history.observe(target) {
                it ?: return@observe
                adapter.setItems(it)
            }
        }
    }

    private fun enableRefreshState() {
        // For example, an offset of -40 after collapsing disables swiping, and an offset of 0
        // enables it again. An ongoing refresh stays enabled so its spinner is not cut off.
        vRefresh.isEnabled = (lastAppBarOffset == 0) || vRefresh.isRefreshing
    }
}
