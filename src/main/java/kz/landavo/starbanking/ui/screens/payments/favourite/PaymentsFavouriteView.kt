/*
 * Shows the favourite-payments list, with pull-to-refresh, progress, retry and empty-state
 * widgets, all driven by a PaymentsFavouriteViewModel. onFinishInflate sets up the adapter and
 * refresh callbacks, and each of them forwards to the view model through a provider lambda. bind
 * stores that provider and observes the view model's streams with the fragment as owner. Inflation
 * must finish and bind must run before any callback fires, because the callbacks call the provider
 * lazily.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class PaymentsFavouriteView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Each of these getters calls findViewById on every access, so they only return views after
     * inflation has finished.
     */
    private val vList: RecyclerView
        get() = findViewById(R.id.payments_categories_view_list)
    private val vEmptyState: EmptyStateView
        get() = findViewById(R.id.empty_state)
    private val vProgress: ProgressView
        get() = findViewById(R.id.progress)
    private val vRetry: RetryView
        get() = findViewById(R.id.retry)
    private val vRefresh: SwipeRefreshLayout
        get() = findViewById(R.id.refresh)

    /**
     * Set only in bind; if a click or refresh callback fires before bind, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vm: () -> PaymentsFavouriteViewModel

    private lateinit var adapter: PaymentFavouriteAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()
        isSaveEnabled = true

        vList.layoutManager = LinearLayoutManager(context)
        // The six lambdas turn adapter events into view model calls; the first one casts its
        // argument, so a non-PaymentFavouriteAdapterItem there throws ClassCastException.
        adapter = PaymentFavouriteAdapter(
            { item ->
                vm().onItemClicked(item as PaymentFavouriteAdapterItem)
            },
            { item ->
                vm().onItemClicked(item)
            },
            { item, name, id ->
                vm().onEditClicked(item, name, id)
            },
            {
                vm().onRegularClicked()
            },
            { item ->
                vm().onItemClicked(item)
            },
            { item ->
                vm().onRegularActionClicked(item)
            }
        )
        vList.adapter = adapter

        vEmptyState.visible(false)
        vRefresh.setOnRefreshListener {
            vm().onRefreshClicked()
        }
        vRefresh.setColorSchemeResources(R.color._colorAccent)
    }

    fun bind(provider: () -> PaymentsFavouriteViewModel, target: StrongFragment) {
        this.vm = provider

        provider().run {
            progress.observe(target) {
                if (it == null) {
                    return@observe
                }
                // While pull-to-refresh is active, its own indicator replaces the progress view
                if (!it || !vRefresh.isRefreshing)
                    // If loading ends during a refresh, only the swipe spinner is stopped and the
                    // progress view keeps its current state.
                    if (!it && vRefresh.isRefreshing) vRefresh.isRefreshing = false else vProgress.visible(
                        it, View.GONE
                    )
            }

            // Unlike the other observers, this one has no null check, so every emitted value goes
            // straight to showRetry.
            retry.observe(target) { e ->
                vRetry.showRetry(e) {
                    this@PaymentsFavouriteView.vm().onRetryClicked(it)
                }
            }

            emptyState.observe(target) {
                if (it == null) {
                    return@observe
                }
                vEmptyState.visible(it)
            }

            emptyDvo.observe(target) {
                if (it == null) {
                    return@observe
                }
                vEmptyState.showData(it)
            }

            favouritePayments.observe(target) {
                if (it == null) {
                    return@observe
                }
                adapter.setItems(it)
                // An empty list shows the empty state, overriding whatever the emptyState stream
                // set last.
                vEmptyState.visible(it.isEmpty())
            }
        }
    }
}
