/*
 * Shows invoices to pay inside a bottom sheet whose state follows the view model's invoice count
 * and a closeable flag. onFinishInflate must run first, because it creates the behavior and starts
 * the sheet hidden. bind then feeds LiveData into the header, the list and the empty state. Count
 * changes and show() post animationRunnable, which picks the target state. The slide callback
 * fades the more icon, shrinks the card's side margins and raises the app bar elevation. Nothing
 * animates until bind has stored vm.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import kotlin.math.absoluteValue
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.EmptyStateView
import kz.landavo.starbanking.utils.extension.orDef
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visible

class PaymentsInvoicesView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val vList get() = findViewById<RecyclerView>(R.id.list)
    private val vEmptyState get() = findViewById<EmptyStateView>(R.id.payments_invoices_view_empty_state)
    private val vAccountsToPayCount get() = findViewById<TextView>(R.id.payments_invoices_view_count)
    private val vMoreIcon get() = findViewById<AppCompatImageView>(R.id.payments_invoices_view_more)
    private val vCountsContainer get() = findViewById<RelativeLayout>(R.id.payments_invoices_view_counts_container)
    private val vAppBar get() = findViewById<AppBarLayout>(R.id.payments_invoices_view_appbar)
    private val vTitle get() = findViewById<TextView>(R.id.payments_invoices_view_title)
    private val vCard get() = findViewById<CardView>(R.id.payments_invoices_view_card)

    /**
     * The adapter callbacks call vm only when a click happens, so the provider has to be set by
     * bind before any item can be clicked.
     */
    private lateinit var vm: () -> PaymentsInvoicesViewModel
    private val adapter = PaymentInvoicesAdapter(
        onItemClicked = { item -> vm().onInvoiceClicked(item) },
        onTransactWaitActionClicked = { action, item -> vm().onTransactWaitActionClicked(action, item) }
    )
    /**
     * This flag changes only through show(). While it is false, the sheet can only end up hidden
     * or, when closeable, expanded.
     */
    private var allowShowing: Boolean = false
    private var closeable: Boolean = false

    // Moves the sheet to the state matching the invoices count and the closeable flag.
    val animationRunnable = Runnable {
        if (!::vm.isInitialized) return@Runnable
        // With showing allowed and a count of 3, a non-closeable sheet collapses and a closeable
        // one expands. A count of 0 or null counts as 0, so it hides a non-closeable sheet and
        // expands a closeable one.
        val state = if (allowShowing && (vm().accountsToPayCount.value.orDef(0) > 0))
            if (closeable) STATE_EXPANDED else STATE_COLLAPSED
        else {
            if (!closeable) {
                STATE_HIDDEN
            } else {
                STATE_EXPANDED
            }
        }
        // If the sheet is already in the chosen state, the runnable returns early and leaves
        // isHideable as it is.
        if (bottomSheetBehavior.state == state) return@Runnable

        // Only the collapsed state turns hiding off, so a user cannot swipe a peeking sheet away.
        bottomSheetBehavior.isHideable = state != STATE_COLLAPSED
        bottomSheetBehavior.state = state
    }
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewCompat.setElevation(vAppBar, 0f)
        vList.layoutManager = LinearLayoutManager(context)
        vList.adapter = adapter

        // Here the sheet starts hidden with an 82 dp peek height, ready for the runnable to reveal
        // it.
        bottomSheetBehavior = BottomSheetBehavior.from(this)
        bottomSheetBehavior.peekHeight = 82.px(context)
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.state = STATE_HIDDEN
        // Tapping the header expands a collapsed sheet. From any other state it hides a closeable
        // sheet, turning hiding back on first, or collapses a non-closeable one.
        vCountsContainer.setOnClickListener {
            if (bottomSheetBehavior.state == STATE_COLLAPSED) {
                bottomSheetBehavior.state = STATE_EXPANDED
            } else {
                if (closeable) {
                    bottomSheetBehavior.isHideable = true
                    bottomSheetBehavior.state = STATE_HIDDEN
                } else {
                    bottomSheetBehavior.state = STATE_COLLAPSED
                }
            }
        }

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            // The side margins finish shrinking by 30% of the slide, and the app bar elevation
            // only starts rising after 70%.
            val maxState = 0.3f
            val maxAppBarState = 0.7f
            val closeMargin by lazy { 20.px(context) }
            val elevation by lazy { 4.px(context) }

            override fun onSlide(view: View, slideState: Float) {
                vMoreIcon.alpha = slideState
                marginAnimation(slideState)
                appBarAnimation(slideState)
            }

            private fun appBarAnimation(slideState: Float) {
                // For example, a slide of 0.85 gives 0.15 / 0.3 = 0.5, which is half of 4 dp. Any
                // slide of 0.7 or less gives no elevation.
                val startState = slideState.coerceAtLeast(maxAppBarState) - maxAppBarState
                val fullState = 1 - maxAppBarState
                val percentage = (startState.coerceAtMost(fullState) / fullState)
                val absElevation = ( percentage * elevation).absoluteValue
                ViewCompat.setElevation(vAppBar, absElevation)
            }

            private fun marginAnimation(slideState: Float) {
                // A slide of 0.15 gives (1 - 0.5) × 20 dp = 10 dp, and any slide of 0.3 or more
                // gives a margin of 0.
                val margin = ((1 - (slideState.coerceAtMost(maxState) / maxState)) * closeMargin).absoluteValue
                (vCard.layoutParams as FrameLayout.LayoutParams).leftMargin = margin.toInt()
                (vCard.layoutParams as FrameLayout.LayoutParams).rightMargin = margin.toInt()
                // The margins are changed on the existing layout params, so a layout pass must be
                // requested for them to take effect.
                requestLayout()
            }

            override fun onStateChanged(view: View, state: Int) = Unit
        })
    }

    /**
     * The observers are tied to the fragment's lifecycle and ignore null values. A new count
     * updates the header and schedules the sheet animation 600 ms later.
     */
    fun bind(provider: () -> PaymentsInvoicesViewModel, target: Fragment) {
        vm = provider
        with(provider()) {
            accountsToPayCount.observe(target) { it ?: return@observe
                vAccountsToPayCount.text = it.toString()
                doShowingAnimation()
            }
            title.observe(target) { it ?: return@observe
                vTitle.text = it
            }
            invoices.observe(target) { it ?: return@observe
                adapter.setItems(it)
            }
            emptyState.observe(target) { it ?: return@observe
                vEmptyState.visible(it)
            }
            emptyDvo.observe(target) { it ?: return@observe
                vEmptyState.showData(it)
            }
        }
    }

    fun show(show: Boolean) {
        allowShowing = show
        // Even with a zero delay, the runnable is posted, so it runs on a later pass of the
        // message queue and never inline.
        doShowingAnimation(0)
    }

    private fun doShowingAnimation(afterMs: Long = 600) {
        if (!::vm.isInitialized) return
        // Any pending run is removed before posting again, so quick count updates end in a single
        // state change.
        removeCallbacks(animationRunnable)
        postDelayed(animationRunnable, afterMs)
    }

    fun onStop() {
        removeCallbacks(animationRunnable)
    }

    /**
     * This sets the sheet state directly, skipping the runnable's rules and leaving isHideable
     * unchanged.
     */
    fun setState(newState: Int) {
        bottomSheetBehavior.state = newState
    }

    fun setClosable(closeable: Boolean) {
        this.closeable = closeable
        // A peek height of 0 makes the collapsed state show nothing. The flag itself only takes
        // effect at the next runnable run or header tap.
        bottomSheetBehavior.peekHeight = 0.px(context)
    }
}
