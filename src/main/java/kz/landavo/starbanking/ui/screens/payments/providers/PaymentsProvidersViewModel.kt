/*
 * Drives a screen that lists the payment categories under one service and can jump straight to a
 * provider. Two database streams keyed by launcher.serviceId fill title and items. The first
 * category emission starts a network request in requestCategories, and its result sets progress,
 * raises retry or navigates onward. The view observes the LiveData fields retry, progress, items
 * and title, and a retry click runs the request again.
 */
package kz.landavo.starbanking.ui.screens.payments.providers

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.PaymentsActivity
import kz.landavo.starbanking.ui.screens.payments.PaymentsProvidersLauncher
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.scheduleOnApi
import kz.landavo.starbanking.utils.extension.scheduleOnDb
import kz.landavo.starbanking.utils.extension.toSingle

/**
 * launcher supplies serviceId, templateId, regularId, productId and isRegular, which every query
 * and navigation below reads.
 */
class PaymentsProvidersViewModel(
    val launcher: PaymentsProvidersLauncher,
    val paymentsUseCase: PaymentUseCase,
    val dvoMapper: PaymentsDvoMapper,
    val navigationFactory: PaymentServiceNavigation
) : StrongViewModel() {

    companion object {
        /**
         * Action id put into RetryDvo when a visible load fails; it comes back to onRetryClicked
         * as actionId.
         */
        const val RETRY_LOADING: Int = 1
    }

    /**
     * Null means no retry prompt; only a failed request that was showing progress sets it.
     */
    val retry = MutableLiveData<RetryDvo?>().def(null)

    val progress = MutableLiveData<Boolean>().def(true)

    val items = MutableLiveData<List<PaymentCategoryAdapterItem>>().def(emptyList())

    val title = MutableLiveData<String>().def("")

    init {
        progress.value = true
        retry.value = null

        paymentsUseCase.observeServiceById(launcher.serviceId).
            scheduleOnDb().
            doOnNext {
                // A missing service gives an empty title instead of null.
                title.value = it.getIfNull()?.description ?: ""
            }.
            bindSubscribe()

        // In regular mode only categories flagged isRegular are kept before mapping, so items
        // shows just that subset.
        paymentsUseCase.observeServices(launcher.serviceId)
            .map { categories ->
                if (launcher.isRegular) categories.filter { it.isRegular } else categories
            }
            .map { categories ->
                categories.map {
                    dvoMapper.mapToPaymentCategoryDvo(it, launcher.templateId, launcher.regularId)
                }
            }.scheduleOnDb()
            .doOnNext {
                this.items.value = it
                progress.value = false
            }.doOnNextFirst {
                // Runs once, on the first local emission: an empty cache requests with the spinner
                // and allows retry on failure, while a non-empty one refreshes silently (e.g. 3
                // cached categories gives withProgress false).
                requestCategories(it.isEmpty())
            }.bindSubscribe()
    }

    fun onItemClicked(item: PaymentCategoryDvo) {
        // Builds the destination for the tapped category, passing the launcher's regular flag.
        navigationFactory.goTo(item, isRegular = launcher.isRegular).scheduleOnDb().
            invoiceAction().
            bindSubscribe()
    }

    fun onRetryClicked(actionId: Int) {
        retry.value = null
        // Always requests with progress on, so a repeated failure raises the retry prompt again.
        requestCategories(true)
    }

    private fun requestCategories(withProgress: Boolean) {
        progress.value = withProgress
        paymentsUseCase.requestServices(launcher.serviceId).
            scheduleOnApi().
            doOnError {
                // A failed silent refresh leaves the cached list without a prompt; only a load
                // that showed progress offers retry.
                if (progress.value == true) {
                    retry.value = RetryDvo(RETRY_LOADING)
                }
            }.
            flatMap { loaded ->
                if (loaded)
                    // When the request emits true the list is bypassed: service details give a
                    // provider whose category is the root code id, and the first such value is
                    // opened, or a default without a category if the stream ends empty; false just
                    // yields true.
                    paymentsUseCase.observeServiceDetails(launcher.serviceId).
                        map {
                            PaymentProviderDvo(
                                serviceId = launcher.serviceId,
                                targetTemplateId = launcher.templateId,
                                regularId = launcher.regularId,
                                serviceCategoryId = it.getIfNull()?.rootCodeId,
                                productId = launcher.productId
                            )
                        }.
                        first(PaymentProviderDvo(
                            serviceId = launcher.serviceId,
                            targetTemplateId = launcher.templateId,
                            regularId = launcher.regularId,
                            productId = launcher.productId
                        )).
                        flatMap { defaultProvider ->
                            navigationFactory.goTo(
                                defaultProvider,
                                isRegular = launcher.isRegular
                            )
                        }.
                        doOnSuccess {
                            it.invokeAction()
                        }.
                        map { true }
                else true.toSingle()
            }.doFinally {
                // postValue lets progress be cleared from whichever thread the chain ends on,
                // after success or error alike.
                progress.postValue(false)
            }.bindSubscribe(bindName = "requestServices")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code REQUEST_PAYMENT, the top back-stack entry is popped, and only when one exists.
        if (requestCode == PaymentsActivity.REQUEST_PAYMENT) withActivity {
            if (it.supportFragmentManager.backStackEntryCount > 0)
                it.supportFragmentManager.popBackStack()
        }
    }
}
