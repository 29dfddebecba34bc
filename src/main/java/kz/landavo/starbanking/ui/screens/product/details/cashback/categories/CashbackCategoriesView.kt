/*
 * A FrameLayout that inflates a category list with progress and retry widgets and mirrors a
 * CashbackCategoriesViewModel's LiveData onto them. The view model comes through a provider lambda
 * that is called again on every event instead of being cached. Save validity and full-screen
 * progress are not drawn here but passed to callbacks the host registers. bind must run before any
 * item click, save click or product change, because all of these call vm().
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoriesAdapter
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.ui.widgets.RetryView
import kz.landavo.starbanking.utils.extension.visible

class CashbackCategoriesView(context: Context, attr: AttributeSet) : FrameLayout(context, attr) {

    /**
     * Each access runs a fresh findViewById, so these only resolve after the inflate in init.
     */
    private val vList get() = findViewById<RecyclerView>(R.id.cashback_categories_view_list)
    private val vProgress get() = findViewById<ProgressView>(R.id.progress)
    private val vRetry get() = findViewById<RetryView>(R.id.retry)

    /**
     * Reading this before bind throws UninitializedPropertyAccessException.
     */
    private lateinit var vm: () -> CashbackCategoriesViewModel

    /**
     * These no-op defaults drop any value emitted before the host registers a callback. A callback
     * registered later gets only the emissions that follow.
     */
    private var isValid: (Boolean) -> Unit = {}
    private var showProgress: (Boolean) -> Unit = {}

    /**
     * Every clicked item is cast to CashbackCategoryAdapterItem, so any other item type would
     * throw.
     */
    private val adapter = CashbackCategoriesAdapter { dvo ->
        vm().onItemClicked(
                dvo as CashbackCategoryAdapterItem
        )
    }

    init {
        // attachToRoot is true, so the layout's children become children of this view, and the id
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.cashback_categries_view, this, true)
        vList.adapter = adapter
        vList.isNestedScrollingEnabled = false
    }

    fun bind(target: LifecycleOwner, provider: () -> CashbackCategoriesViewModel) {
        this.vm = provider

        val model = vm()
        model.isSaveButtonValid.observe(target, Observer {
            it ?: return@Observer
            this.isValid(it)
        })
        model.progress.observe(target, Observer {
            it ?: return@Observer
            // When hidden, the progress view collapses to GONE instead of keeping its space.
            vProgress.visible(it, View.GONE)
        })
        model.fullProgress.observe(target, Observer {
            it ?: return@Observer
            showProgress(it)
        })
        // This observer alone passes null values through to showRetry. A retry click gets the view
        // model again and sends back the same emitted value.
        model.retry.observe(target, Observer {
            vRetry.showRetry(it) {
                vm().onRetryClicked(it)
            }
        })
        model.categories.observe(target, Observer {
            it ?: return@Observer
            adapter.setItems(it)
        })
    }

    fun onSaveValidityChanged(isValid: (Boolean) -> Unit) {
        this.isValid = isValid
    }

    fun onFullProgressVisibilityChanged(showProgress: (Boolean) -> Unit) {
        this.showProgress = showProgress
    }

    fun onSaveButtonClick() {
        vm().onReadyClick()
    }

    fun onProductChanged(product: ProductsAdapterItem) {
        vm().onProductChanged(product)
    }
}
