/*
 * A currencies panel: a list plus progress and retry widgets driven by a CurrenciesViewModel.
 * Setting horizontal swaps both the layout manager and the adapter, and inflation starts it
 * vertical. bind stores the view-model provider and observes progress, retry and currency data.
 * onPause and onResume stop and start the view model's interval updates, so bind must run before
 * either.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.extension.visible

class CurrenciesView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Looked up on every access rather than cached.
     */
    protected val vList get() = findViewById<RecyclerView>(R.id.currencies_list)
    private val vProgress get() = findViewById<ProgressView>(R.id.progress)
    private val vRetry get() = findViewById<RetryView>(R.id.retry)

    private lateinit var vm: () -> CurrenciesViewModel

    var horizontal: Boolean
        get() = vList.layoutManager?.run {
            this is LinearLayoutManager && orientation == RecyclerView.HORIZONTAL
        } ?: false
        set(value) {
            vList.layoutManager = LinearLayoutManager(context, value.thenTake { RecyclerView.HORIZONTAL } ?: RecyclerView.VERTICAL, false)
            when {
                // Each assignment installs a fresh adapter, so toggling orientation discards the
                // items the previous adapter held until currencies emits again.
                value -> vList.adapter = ListDelegationAdapter(horizontalItemAdapter {
                    // vm() is evaluated only at click time, which lets this adapter be built in
                    // onFinishInflate before bind has set vm.
                    vm().onCurrencyClick(it)
                })

                else -> vList.adapter = CurrenciesAdapter {
                    vm().onCurrencyClick(it)
                }
            }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        horizontal = false
    }

    fun bind(provider: () -> CurrenciesViewModel, target: LifecycleOwner) {
        vm = provider
        with(provider()) {
            // Null emissions are skipped, and false hides the progress with GONE so it takes no
            // space.
            progress.observe(target) { it ?: return@observe; vProgress.visible(it, View.GONE) }
            retry.observe(target) { vRetry.showRetry(it) { vm().onRetryClicked(it) } }
            currencies.observe(target) { it ?: return@observe; vList.setItems(it) }
        }
    }

    fun onPause() {
        // Throws UninitializedPropertyAccessException if called before bind.
        vm().stopIntervalObserve()
    }

    fun onResume() {
        vm().startIntervalObserve()
    }
}
