/*
 * Lists a product's statements with a date filter, a secondary filter button, a share button and
 * an icon-and-text empty state, all driven by a view model that bind supplies as a lambda. The
 * init block inflates the layout, builds the adapter and wires click listeners that call vm(), so
 * bind must run before any click or ContentUi call. bind subscribes to several LiveData streams,
 * and each one ignores null and sets a single visibility or text. Because the list, the empty
 * state and the spinner are set by separate streams, what ends up on screen depends on the order
 * of emissions. Refresh completion comes from its own pullToRefresh stream, not from progress.
 */
package kz.landavo.starbanking.ui.screens.product.details.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsViewModel
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapter
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.AppBarStateChangeListener
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class StatementsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ContentUi {
    // region Views
    private val vList by lazy { findViewById<RecyclerView>(R.id.rv_statements) }
    private val vProgress by lazy { findViewById<ProgressView>(R.id.progress) }
    private val vEmpty by lazy { findViewById<LinearLayout>(R.id.tv_empty) }
    private val vEmptyText by lazy { findViewById<TextView>(R.id.empty_state_text) }
    private val vEmptyIcon by lazy { findViewById<AppCompatImageView>(R.id.empty_state_icon) }
    private val vFilterContainer by lazy {
        findViewById<LinearLayout>(R.id.filter_container)
    }
    private val vShareBtn by lazy { findViewById<AppCompatImageView>(R.id.share_action_btn) }
    private val vSecondaryFilterBtn by lazy {
        findViewById<AppCompatImageView>(R.id.filter_action_btn)
    }
    private lateinit var statementAdapter: StatementAdapter
    /**
     * Unassigned until bind, so click listeners and ContentUi calls throw if they fire earlier.
     */
    private lateinit var vm: () -> StatementsViewModel
    /**
     * Starts as a no-op so a pullToRefresh emission before the host sets a listener does nothing.
     */
    private var refreshDoneListener: () -> Unit = {}
    private val vFilterDate by lazy { findViewById<AppCompatTextView>(R.id.filter_dates) }

    private fun initStatements() {
        statementAdapter = StatementAdapter { it: StatementAdapterItem ->
            vm().onStatementClick(it)
        }
        vList.run {
            // Scroll gestures on the list are not dispatched as nested scrolls, and its size may
            // change with its content.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            adapter = statementAdapter
        }
    }

    /**
     * By default this shows the localized empty message with the ic_time icon. Passing a null icon
     * hides the image view, and this method never makes it visible again.
     */
    fun setupEmptyState(
        text: String = Localizer.getString(R.string.statements_empty_message),
        icon: ImageLoader.RequestBuilder? = R.drawable.ic_time.toImageRequestBuilder()
    ) {
        vEmptyText.text = text

        // When icon is null, the elvis branch hides the icon view instead of loading an image.
        icon?.into(vEmptyIcon) ?: vEmptyIcon.visibility(false)
    }

    override fun pullToRefresh() {
        vm().requestStatements(false)
    }

    override fun onProductChanged(product: ProductsAdapterItem) {
        vm().onProductChanged(product)
    }

    override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
        // Only EXPANDED gets the expanded shape; COLLAPSED and every other state fall back to the
        // collapsed shape.
        vFilterContainer.background = context?.getDrawableCompat(
            when (state) {
                AppBarStateChangeListener.COLLAPSED -> R.drawable.bg_statement_filter_collapsed_shape
                AppBarStateChangeListener.EXPANDED -> R.drawable.bg_statement_filter_expanded_shape
                else -> R.drawable.bg_statement_filter_collapsed_shape
            }
        )
    }

    /**
     * inflate must come before any lazy view is read, because each lazy caches its findViewById
     * result on first access.
     */
    init {
        inflate(context, R.layout.statements_view, this)
        initStatements()
        // The secondary filter button starts hidden until secondartFilterBtnVisibility emits true.
        vSecondaryFilterBtn.visibility = View.GONE

        vFilterDate.setOnClickListener {
            vm().onFilterClicked()
        }

        vSecondaryFilterBtn.setOnClickListener {
            vm().onSecondaryFilterClicked()
        }

        vShareBtn.setOnClickListener {
            vm().onShareStatementsClick()
        }

        // Applies the default empty message and icon at construction; callers may call
        // setupEmptyState again to change them.
        setupEmptyState()
    }

    fun bind(target: LifecycleOwner, viewModel: () -> StatementsViewModel) {
        vm = viewModel
        viewModel().run {
            // True hides the list and the empty view. False only hides the spinner and leaves
            // those two to their own streams.
            progress.observe(target) {
                it ?: return@observe
                vProgress.visibility = if (it) View.VISIBLE else View.GONE

                if (it) {
                    vEmpty.visibility = View.GONE
                    vList.visibility = View.GONE
                }
            }
            // Any non-null value, true or false, tells the host that the refresh finished.
            pullToRefresh.observe(target) {
                it ?: return@observe
                refreshDoneListener()
            }

            statements.observe(target) {
                it ?: return@observe
                statementAdapter.setItems(it)
                // An empty list hides the list but does not show the empty view, which only
                // emptyState controls.
                vList.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }

            emptyState.observe(target) {
                it ?: return@observe
                vEmpty.visibility = if (it) View.VISIBLE else View.GONE
            }

            shareBtnVisibility.observe(target) {
                it ?: return@observe
                vShareBtn.visibility = if (it) View.VISIBLE else View.GONE
            }

            secondartFilterBtnVisibility.observe(target) {
                it ?: return@observe
                vSecondaryFilterBtn.visibility = if (it) View.VISIBLE else View.GONE
            }

            filterText.observe(target) {
                it ?: return@observe
                vFilterDate.text = it
            }
        }
    }

    override fun setRefreshDoneListener(listener: () -> Unit) {
        refreshDoneListener = listener
    }
}
