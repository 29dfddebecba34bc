/*
 * Drives a product's statement list: it settles a date filter for the selected product, observes
 * the stored statements for that filter, and starts a network fetch, publishing the list, loading
 * and empty flags as LiveData. Control runs from onProductChanged (cached filter or
 * behavior.getFilter then applyNewDates) into onFilterChanged, which formats the period text and
 * restarts observeStatements, whose first emission calls requestStatements. Filters emitted by
 * behavior.observeFilter re-enter onFilterChanged the same way. Sharing first checks storage
 * permission, then downloads a printable file and passes it to the share sheet. Handlers read
 * lastProduct, so onProductChanged must run before any of them.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements

import android.Manifest
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.StatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.ShareUtils
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.startbanking.core.localization.getStringLocalized

class StatementsViewModel(
        private val behavior: StatementsBehavior,
        private val statementsUseCase: StatementsUseCase = Any().injector.statementsUseCase
) : StrongViewModel() {

    /**
     * Per-product filter cache keyed by product id; written only in applyNewDates and never for
     * CashbackItemDvo products, so those reload their filter on every product change.
     */
    private val filtersMap = mutableMapOf<Long, StatementFilterDvo>()

    /**
     * Both lateinit values are read by most handlers; reading them before onProductChanged or
     * onFilterChanged has assigned them throws UninitializedPropertyAccessException.
     */
    private lateinit var lastFilterDvo: StatementFilterDvo
    private lateinit var lastProduct: ProductsAdapterItem

    val progress = MutableLiveData<Boolean>()
    val pullToRefresh = MutableLiveData<Boolean>()
    val statements = MutableLiveData<List<StatementAdapterItem>>()
    val emptyState = MutableLiveData<Boolean>()
    val filterText = MutableLiveData<String>()
    val shareBtnVisibility = MutableLiveData<Boolean>()
    val secondartFilterBtnVisibility = MutableLiveData<Boolean>()

    /**
     * Subscribes once per instance to share visibility, secondary filter visibility and the filter
     * stream.
     */
    init {
        behavior
                .getShareVisibility()
                .scheduleOnDb()
                .doOnSuccess { shareBtnVisibility.value = it }
                .bindSubscribe()

        behavior
                .getObserveSecondaryFilter()
                .scheduleOnDb()
                .doOnNext { secondartFilterBtnVisibility.value = it }
                .bindSubscribe()
        observeFilterText()
    }

    fun onProductChanged(product: ProductsAdapterItem) {
        lastProduct = product
        // An entry exists only if applyNewDates already ran for this id. The cached filter is
        // restored here without loading the filter again.
        val cachedFilter = filtersMap[product.id]
        if (cachedFilter != null) onFilterChanged(cachedFilter)
        else updateFilterDvo(product)
    }

    /**
     * @param showProgress - if fetch was immediated after observing. this parameter helps not to duplicate
     * progress indicator
     */
    private fun observeStatements(showProgress: Boolean) {
        // Hides any earlier empty state and shows progress until the stored list first emits.
        emptyState.value = false
        progress.value = true

        // Each stored emission replaces the list and clears the indicators. Only the first
        // emission triggers a fetch, with progress when the stored list is empty or the caller
        // asked, e.g. onFilterChanged passes true, so a refetch always shows progress.
        behavior.observeStatements(lastProduct, lastFilterDvo)
                .scheduleOnDb()
                .doOnNext {
                    statements.value = it
                    emptyState.value = it.isEmpty()
                    pullToRefresh.value = false
                    progress.value = false
                }
                .doOnNextFirst { list -> requestStatements(list.isEmpty() || showProgress) }
                .bindSubscribe(bindName = "observeStatements")
    }

    /**
     * Only flags change here; statements is written solely in observeStatements. Empty state is
     * set only when the fetch returns an empty result, and errors just clear both indicators.
     */
    fun requestStatements(showProgress: Boolean) {
        if (showProgress) progress.value = true
        behavior.fetchStatements(lastProduct, lastFilterDvo)
                .scheduleOnApi()
                .doOnSuccess {
                    pullToRefresh.value = false
                    progress.value = false
                    if (it.isEmpty())
                        emptyState.value = true
                }
                .doOnError {
                    progress.value = false
                    pullToRefresh.value = false
                }
                .bindSubscribe(bindName = "fetchStatements")
    }

    /**
     * Forwards the tapped item with the current product to behavior and runs the returned action.
     */
    fun onStatementClick(dvo: StatementAdapterItem) = behavior.onStatementClick(lastProduct, dvo)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe(bindName = "onStatementClick")

    /**
     * Converts the product's default filter dates to milliseconds so applyNewDates rebuilds,
     * caches and applies them.
     */
    private fun updateFilterDvo(product: ProductsAdapterItem) = behavior.getFilter(product)
                .scheduleOnDb()
                .doOnSuccess { applyNewDates(it.startDate.timeInMillis, it.endDate.timeInMillis) }
                .bindSubscribe()

    /**
     * filterOutOptional drops absent values, so only real filters reach onFilterChanged.
     */
    private fun observeFilterText() = behavior
                .observeFilter()
                .filterOutOptional()
                .scheduleOnDb()
                .doOnNext {
                    onFilterChanged(it)
                }
                .bindSubscribe(bindName = "observeFilterText")

    /**
     * lastFilterDvo is assigned first because updateFilterText and observeStatements both read it.
     */
    private fun onFilterChanged(it: StatementFilterDvo) {
        lastFilterDvo = it
        updateFilterText()
        observeStatements(true)
    }

    private fun updateFilterText() {
        val startText = lastFilterDvo.formattedStartDate(context)
        val endText = lastFilterDvo.formattedEndDate(context)
        // Joins the two formatted dates with " - ", so a start text A and end text B become "A -
        // B".
        filterText.value = "$startText - $endText"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPermissionActivityResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onPermissionActivityResult(requestCode, permissions, grantResults)
        // Runs only for this class's request code and when PermissionsUtils reports the returned
        // permissions granted; otherwise nothing happens.
        if (REQUEST_CODE_STORAGE_PREMISSIONS == requestCode
                && PermissionsUtils.isGranted(context, *permissions)) {
            getPrintableStatement()
        }
    }

    fun onFilterClicked() = behavior.onFilterClick(lastProduct, lastFilterDvo)
            .scheduleOnDb()
            .invoiceAction()
            .bindSubscribe(bindName = "onFilterClicked")

    fun onShareStatementsClick() {
        // Without permission a request popup opens, and sharing resumes from
        // onPermissionActivityResult once the user grants it.
        if (!PermissionsUtils.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            withActivity {
                PermissionsUtils.showRequestPopup(it, REQUEST_CODE_STORAGE_PREMISSIONS, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        else getPrintableStatement()
    }

    private fun getPrintableStatement() {
        // doFinally clears progress whether the download succeeds or fails.
        progress.value = true
        statementsUseCase
                .getPrintableStatement(lastFilterDvo, lastProduct.id)
                .scheduleOnApi()
                .doOnSuccess { sharePrintableStatement(it) }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    private fun sharePrintableStatement(pdfFile: File) {
        // Shares the downloaded file through the current activity, with a localized title.
        withActivity {
            ShareUtils.share(it, pdfFile, it.getStringLocalized(R.string.payments_send_receipt))
        }
    }

    private fun applyNewDates(start: Long, end: Long) {
        val startDate = DateUtils.createFrom(start)
        val endDate = DateUtils.createFrom(end)
        val filterDvo = StatementFilterDvo(startDate, endDate)
        // Cashback products skip caching, so the next onProductChanged for them asks behavior for
        // the filter again.
        if (lastProduct !is CashbackItemDvo) filtersMap[lastProduct.id] = filterDvo

        onFilterChanged(filterDvo)
    }

    fun onSecondaryFilterClicked() {
        behavior.onSecondaryFilterClick()
                .scheduleOnDb()
                .invoiceAction()
                .bindSubscribe(bindName = "onSecondaryFilterClicked")
    }

    /**
     * Builds a StatementsViewModel from the given behavior; the use case falls back to the
     * constructor default from the injector.
     */
    class Factory(private val behavior: StatementsBehavior) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return StatementsViewModel(behavior) as T
        }
    }

    companion object {
        /**
         * Tags the storage permission request so onPermissionActivityResult can recognise its
         * result.
         */
        private const val REQUEST_CODE_STORAGE_PREMISSIONS = 6518
    }
}
