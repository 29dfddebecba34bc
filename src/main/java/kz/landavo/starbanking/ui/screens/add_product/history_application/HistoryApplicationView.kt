/*
 * A pull-to-refresh screen that shows the application history list and passes user actions to a
 * view model. onFinishInflate sets up the list, the filter button, the refresh listener and an app
 * bar offset listener. bind must run afterwards: it stores the view model factory and observes its
 * live values with the fragment as lifecycle owner. The adapter and every listener call vm lazily,
 * so any tap or refresh before bind throws. Pull-to-refresh is allowed only while the app bar is
 * fully expanded or a refresh is already running.
 */
package kz.landavo.starbanking.ui.screens.add_product.history_application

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

class HistoryApplicationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwipeRefreshLayout(context, attrs) {

    /**
     * Last vertical offset reported by the app bar, where 0 means fully expanded;
     * enableRefreshState reads it.
     */
    private var lastAppBarOffset: Int = 0
    /**
     * Held as a factory and called on each use; being lateinit, reading it before bind throws.
     */
    lateinit var vm: () -> HistoryApplicationViewModel
    private val adapter: HistoryApplicationAdapter = HistoryApplicationAdapter { vm().onItemClicked(it) }

    /**
     * Each view property runs findViewById on every access instead of caching the view.
     */
    private val vList: RecyclerView get() = findViewById(R.id.application_history_view_list)
    private val vRefresh: HistoryApplicationView get() = findViewById(R.id.application_history_view_refresh)
    private val vProgress: ProgressView get() = findViewById(R.id.progress)
    private val vEmptyState: EmptyStateView get() = findViewById(R.id.empty_state)
    private val vAppBar: AppBarLayout get() = findViewById(R.id.appbar)

    private val vRetry: RetryView get() = findViewById(R.id.retry)

    private val vFilterBtn: LinearLayout get() = findViewById(R.id.filter)
    private val vFilterDate: AppCompatTextView get() = findViewById(R.id.filter_date)

    override fun onFinishInflate() {
        super.onFinishInflate()
        vList.layoutManager = LinearLayoutManager(context)
        vList.adapter = adapter
        vEmptyState.visibility = View.GONE

        vFilterBtn.setOnClickListener {
            vm().onFilterClicked()
        }

        vRefresh.setOnRefreshListener {
            vm().onRefreshClicked()
        }
        vRefresh.setColorSchemeResources(R.color._colorAccent)

        vAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            lastAppBarOffset = verticalOffset
            // Recomputes whether a pull may start every time the app bar moves.
            enableRefreshState()
        })
    }

    fun bind(factory: () -> HistoryApplicationViewModel, fragment: StrongFragment) {
        vm = factory
        vm().apply {
            // Progress is split between two indicators: true during a pull refresh is ignored
            // because the swipe spinner already shows, false during a pull refresh stops that
            // spinner and recomputes the enabled state now that isRefreshing is false, and any
            // other value toggles the central progress view.
            progress.observe(fragment) {
                if (it == null) return@observe
                when {
                    it && vRefresh.isRefreshing -> Unit
                    !it && vRefresh.isRefreshing -> {
                        vRefresh.isRefreshing = false
                        enableRefreshState()
                    }
                    else -> vProgress.visibility = if (it) View.VISIBLE else View.GONE
                }
            }

            emptyState.observe(fragment) {
                if (it == null) return@observe
                vEmptyState.visibility = if (it) View.VISIBLE else View.GONE
            }
            emptyDvo.observe(fragment) {
                if (it == null) return@observe
                vEmptyState.showData(it)
            }

            // Unlike the other observers this passes the value to showRetry without a null check;
            // a retry tap hands the received value back to the view model.
            retry.observe(fragment) {
                vRetry.showRetry(it) { dvo -> vm().onRetryClicked(dvo) }
            }

            filter.observe(fragment) {
                if (it == null) return@observe
                // Shows the filter as one range, start date, a spaced dash, then end date.
                vFilterDate.text = it.formattedStartDate(context) + " - " + it.formattedEndDate(context)
            }

            historyList.observe(fragment) {
                if (it == null) return@observe
                adapter.setItems(it)
            }
        }
    }


    private fun enableRefreshState() {
        // For example, offset -40 after the bar collapses turns refresh off unless one is running,
        // so an active refresh is never disabled mid-way.
        vRefresh.isEnabled = lastAppBarOffset == 0 || vRefresh.isRefreshing
    }


}
