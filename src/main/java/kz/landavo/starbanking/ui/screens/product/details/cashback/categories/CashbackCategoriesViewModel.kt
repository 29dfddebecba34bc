/*
 * Drives a cashback category selection screen that loads a product's categories, toggles
 * selections and saves exactly two editable choices. onProductChanged stores productId and asks
 * launcher.behavior for categories, publishing the list to categories and failures to retry;
 * onRetryClicked reloads with the stored productId. Each item click replaces the list with the
 * behavior's result and recomputes isSaveButtonValid. onReadyClick saves only when exactly two
 * editable categories are selected, then closes this screen and opens a success screen with the
 * selected categories.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.ui.base.SingleLiveEvent
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success.CategoriesSuccessFragment
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories_success.CategoriesSuccessLauncher
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents

class CashbackCategoriesViewModel(
    val launcher: CashbackCategoriesLauncher
) : StrongViewModel() {

    val fullProgress = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()

    val retry = SingleLiveEvent<RetryDvo>()
    val categories = MutableLiveData<List<CashbackCategoryAdapterItem>>()

    val isSaveButtonValid = MutableLiveData<Boolean>()

    /**
     * Stays 0 until onProductChanged runs, so a retry or save before that uses 0.
     */
    var productId: Long = 0L

    init {
        AnalyticProvider.log(AnalyticEvents.CASHBACK_CATEGORIES)
    }

    fun onProductChanged(product: ProductsAdapterItem) {
        productId = product.id

        requestUpdates(product.id)
    }

    private fun requestUpdates(productId: Long) {
        progress.value = true
        // The doFinally step clears progress after both success and error, so the spinner never
        // outlives the request.
        launcher.behavior.requestUpdates(productId).scheduleOnApi()
            .doOnSuccess { categories.value = it }
            .doOnError { retry.value = RetryDvo(RETRY_LOADING) }
            .doFinally { progress.value = false }
            .bindSubscribe(bindName = "requestCategories")
    }

    fun onRetryClicked(actionId: Int) {
        // Clearing the event first means a repeated failure sets a fresh value again.
        retry.value = null
        requestUpdates(productId)
    }

    fun onItemClicked(item: CashbackCategoryAdapterItem) {
        launcher.behavior.onItemClicked(item).scheduleOnDb()
            .filterOutOptional()
            .doOnSuccess {
                categories.value = it
                // Read-only categories don't count: one read-only plus two editable selected gives
                // 2 and is valid, while three editable selected gives 3 and is invalid.
                isSaveButtonValid.value = it
                        .filterIsInstance<CashbackCategoryDvo>()
                        .filter { !it.readOnly && it.selected }
                        .size == MAX_SELECTABLE_CATEGORY_COUNT
            }
            .bindSubscribe(bindName = "onItemClicked")
    }

    fun onReadyClick() {
        val value = categories.value ?: return
        val selectedCategories = value
            .filterIsInstance<CashbackCategoryDvo>()
            .filter { it.selected && !it.readOnly }

        // The count is checked again here rather than relying on isSaveButtonValid, so a stale
        // button state cannot trigger a save.
        if (selectedCategories.size != MAX_SELECTABLE_CATEGORY_COUNT) return

        val categoriesToSave = selectedCategories.map { SelectedCategory(it.id) }

        fullProgress.value = true
        launcher.behavior.saveSelectedCategories(productId, categoriesToSave).scheduleOnApi()
            .doOnComplete {
                AnalyticProvider.log(AnalyticEvents.CASHBACK_CATEGORIES_SELECTED)
                openSelectedCategories()
            }
            .doFinally { fullProgress.value = false }
            .bindSubscribe(bindName = "onSaveClick")
    }

    private fun openSelectedCategories() {
        // Unlike the save filter, this keeps read-only selected categories too, so the success
        // screen lists every selected one.
        val selected = categories.value
            ?.filterIsInstance<CashbackCategoryDvo>()
            ?.filter { it.selected } ?: emptyList()

        withActivity {
            // The current screen is closed before the success fragment is added, so going back
            // from it does not return to the selection list.
            it.onBackPressed()

            it.addFragment(
                CategoriesSuccessFragment.newInstance(CategoriesSuccessLauncher(selected))
            ) {
                fadeAnimations()
                addToBackStack(CategoriesSuccessFragment::class.java.canonicalName)
            }
        }
    }

    companion object {
        /**
         * Passed as the RetryDvo action id; onRetryClicked reloads regardless of the id it
         * receives.
         */
        const val RETRY_LOADING = 1

        const val MAX_SELECTABLE_CATEGORY_COUNT = 2
    }
}
