/*
 * Shows a product's credit schedule in a two-column grid, driven by a view model that bind
 * supplies as a lambda. Construction inflates the layout and builds the adapter. The adapter's
 * click callback and every ContentUi call reach the view model through the stored lambda, so bind
 * must run before any click, refresh or product change, or the lateinit property throws. LiveData
 * from the view model then drives visibility. While loading, the list and the empty text are
 * hidden, and a non-true progress value fires the refresh-done listener. A non-null schedule list
 * chooses between the empty text and the grid.
 */
package kz.landavo.starbanking.ui.screens.product.details.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.content.credit.CreditScheduleViewModel
import kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter.CreditScheduleAdapter
import kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter.CreditScheduleAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.ProgressView

class CreditScheduleView : FrameLayout, ContentUi {

    private lateinit var adapter: CreditScheduleAdapter

    /**
     * Starts as a no-op so showProgress can call it safely before the host sets a listener.
     */
    private var refreshDoneListener: () -> Unit = {}
    /**
     * Stored as a function and invoked on each use rather than held as an instance; it stays
     * unassigned until bind.
     */
    private lateinit var viewModel: () -> CreditScheduleViewModel

    private val vList by lazy { findViewById<RecyclerView>(R.id.rv_credit_schedules) }
    private val vProgress by lazy { findViewById<ProgressView>(R.id.progress) }
    private val vEmpty by lazy { findViewById<TextView>(R.id.tv_empty) }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initViews() {
        inflate(context, R.layout.credit_schedule_view, this)
        initCreditSchedules()
    }

    private fun initCreditSchedules() {
        // The lambda only calls viewModel() when an item is clicked, so building the adapter
        // before bind is fine.
        adapter = CreditScheduleAdapter { viewModel().onItemClicked(it) }
        with(vList) {
            layoutManager = createLayoutManager()
            // The qualified name is needed because inside with(vList) a bare adapter resolves to
            // the RecyclerView's own property.
            adapter = this@CreditScheduleView.adapter
        }
    }

    override fun pullToRefresh() {
        viewModel().fetchCreditSchedule()
    }

    override fun onProductChanged(product: ProductsAdapterItem) {
        viewModel().onProductChanged(product.id)
    }

    /**
     * App-bar collapse and expand have no effect on this panel.
     */
    override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) = Unit

    override fun setRefreshDoneListener(listener: () -> Unit) {
        refreshDoneListener = listener
    }

    fun bind(target: LifecycleOwner, viewModel: () -> CreditScheduleViewModel) {
        this.viewModel = viewModel
        viewModel().run {
            // Both observers are tied to target's lifecycle, so updates stop when that owner is
            // destroyed.
            progress.observe(target, ::showProgress)
            creditSchedules.observe(target, ::updateCreditSchedules)
        }
    }

    private fun updateCreditSchedules(creditSchedules: List<CreditScheduleAdapterItem>?) {
        // A null emission is ignored, so the previous items and visibility stay as they were.
        if (creditSchedules != null) {
            adapter.setItems(creditSchedules)
            vEmpty.visibility = if (creditSchedules.isEmpty()) View.VISIBLE else View.GONE
            vList.visibility = if (creditSchedules.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun showProgress(show: Boolean?) {
        // Null counts as false, so it hides the spinner and takes the refresh-done branch.
        vProgress.visibility = if (show == true) View.VISIBLE else View.GONE

        if (show == true) {
            vEmpty.visibility = View.GONE
            vList.visibility = View.GONE
        } else {
            // Fires on every false or null emission, including one delivered right after
            // subscribing if progress already holds such a value.
            refreshDoneListener()
        }
    }

    private fun createLayoutManager(): RecyclerView.LayoutManager {
        // With spanCount 2, a position whose view type equals ITEM takes one column, and any other
        // type gets the full row. For example, with a header at position 0 and items at 1 and 2,
        // the header fills row one and the two items share row two.
        return GridLayoutManager(context, 2).apply {
            // View type 2 takes one column, every other row spans the full width
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The adapter property is assigned in initCreditSchedules before this layout
                // manager is created, so the lookup can use it at layout time.
                override fun getSpanSize(position: Int) =
                    if (adapter.getItemViewType(position) == CreditScheduleAdapterItem.ITEM) 1 else spanCount
            }
        }
    }

    companion object {
        private const val HEADER_SPAN = 1
        private const val ITEM_SPAN = 2
    }
}
