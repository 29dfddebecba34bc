/*
 * Shows the payment categories list, with progress and retry widgets, inside a FrameLayout.
 * Inflation sets up the RecyclerView and its adapter. bind must then be called: it stores the
 * view-model provider that the click callbacks use, and it observes the view model's live data for
 * the fragment's lifecycle.
 */
package kz.landavo.starbanking.ui.screens.payments.categories

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class PaymentsCategoriesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * This is assigned only in bind, so a click before bind throws because the provider is still
     * unset. Each click calls the provider again instead of keeping one instance.
     */
    lateinit var vm: () -> PaymentCategoriesViewModel

    private lateinit var adapter: PaymentCategoriesAdapter
    /**
     * These getters look the view up by id on every access, so they work only after inflation.
     */
    private val vList: RecyclerView get() = findViewById(R.id.payments_categories_view_list)

    private val vProgress: ProgressView get() = findViewById(R.id.progress)
    private val vRetry: RetryView get() = findViewById(R.id.retry)

    override fun onFinishInflate() {
        super.onFinishInflate()
        isSaveEnabled = true

        vList.layoutManager = LinearLayoutManager(context)
        adapter = PaymentCategoriesAdapter(
            { vm().onItemClicked(it) },
            { vm().onItemClicked(it) },
            { vm().onItemClicked(it) }
        )
        vList.adapter = adapter
    }

    fun bind(provider: () -> PaymentCategoriesViewModel, target: StrongFragment) {
        vm = provider
        val vm = provider()
        // Null emissions are skipped here and for categories, so the widgets keep their last
        // state.
        vm.progress.observe(target, Observer { it ?: return@Observer; vProgress.visible(it, View.GONE) })
        vm.retry.observe(target, Observer {
            vRetry.showRetry(it) { i -> this@PaymentsCategoriesView.vm().onRetryClicked(i) }
        })
        vm.categories.observe(target, Observer { it ?: return@Observer; adapter.setItems(it) })
    }
}
