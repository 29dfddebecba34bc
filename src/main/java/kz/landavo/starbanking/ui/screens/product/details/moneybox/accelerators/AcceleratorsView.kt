/*
 * Shows a pull-to-refresh accelerator list with an empty state, a progress indicator and add
 * buttons, all driven by an AcceleratorsViewModel. onFinishInflate sends clicks and refresh to the
 * view model. bind must run before any click or refresh, because it sets the lateinit supplier
 * those actions call. bind then observes progress, emptyState, accelerators and
 * isAddAcceleratorsVisible to switch views on and off.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.adapter.AcceleratorsAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.ProgressView

class AcceleratorsView(
    context: Context,
    attrs: AttributeSet?,
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Holds a supplier, so each action reads the current view model; when it returns null, the
     * action does nothing.
     */
    private lateinit var vm: () -> AcceleratorsViewModel?

    private val vProgress: ProgressView
        get() = findViewById(R.id.progress)

    /**
     * Each child view is looked up by id on every access and is not cached.
     */
    private val vEmpty: LinearLayout
        get() = findViewById(R.id.accelerators_empty)

    private val vAddNewAccelerator: FrameLayout
        get() = findViewById(R.id.add_accelerator)

    private val vAddMoreAccelerator: AppCompatImageView
        get() = findViewById(R.id.add_more_accelerator)

    private val vAccelerators: RecyclerView
        get() = findViewById(R.id.accelerators_list)

    private lateinit var adapter: AcceleratorsAdapter

    override fun onFinishInflate() {
        super.onFinishInflate()

        vAddMoreAccelerator.setOnClickListener { addAccelerator() }
        vAddNewAccelerator.setOnClickListener { addAccelerator() }

        // The adapter sends the clicked item to onAcceleratorClicked.
        adapter = AcceleratorsAdapter { vm()?.onAcceleratorClicked(it) }
        vAccelerators.adapter = adapter

        setOnRefreshListener {
            vm()?.refreshAccelerators()
        }
    }

    private fun addAccelerator() {
        vm()?.addAccelerator()
    }

    fun onProductChanged(product: ProductsAdapterItem) {
        vm()?.onProductChanged(product)
    }

    fun bind(target: LifecycleOwner, viewModel: () -> AcceleratorsViewModel?) {
        vm = viewModel
        // If the supplier returns null here, no observers are registered, but the supplier is
        // still stored for later actions.
        val vm: AcceleratorsViewModel = viewModel() ?: return

        vm.progress.observe(target) { isShow ->
            isShow ?: return@observe
            vProgress.visibility = if (isShow) View.VISIBLE else View.GONE
            // The button stays hidden while loading and also when the flag is false or null.
            vAddMoreAccelerator.isGone =
                isShow || vm.isAddAcceleratorsVisible.value != true

            if (isShow) {
                vAccelerators.isGone = isShow
                vEmpty.isGone = isShow
            } else {
                // The spinner stops, and the list and empty views are restored from the current
                // values.
                isRefreshing = false
                val isEmpty = vm.emptyState.value == true
                vEmpty.isGone = !isEmpty
                // The `!= false` makes a null (not yet loaded) list count as empty, so the list
                // stays hidden.
                vAccelerators.isGone = isEmpty || vm.accelerators.value?.isEmpty() != false
            }
        }
        vm.emptyState.observe(target) { emptyState ->
            emptyState ?: return@observe
            vEmpty.isGone = !emptyState

            // An empty state also ends the refresh spinner and hides the list.
            if (emptyState) {
                vAccelerators.isGone = emptyState
                isRefreshing = false
            }
        }
        vm.accelerators.observe(target) { accelerators ->
            accelerators ?: return@observe
            // Visibility follows the new list before the adapter gets the data.
            vAccelerators.isGone = accelerators.isEmpty()
            adapter.updateData(accelerators)
        }
        vm.isAddAcceleratorsVisible.observe(target) {
            // This sets the button directly and does not check whether loading is in progress.
            vAddMoreAccelerator.isVisible = it
        }
    }
}
