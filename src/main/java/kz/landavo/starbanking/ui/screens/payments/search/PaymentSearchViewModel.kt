/*
 * Drives a payment-service search screen. Each query pushed into a BehaviorSubject clears the list
 * and is debounced. An empty query then loads popular services, and any other query loads search
 * results. The results are published through LiveData for the view. The subject starts with an
 * empty string, so the popular list loads on creation without a spinner.
 */
package kz.landavo.starbanking.ui.screens.payments.search

import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryDvo
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsDvoMapper
import kz.landavo.starbanking.ui.screens.payments.history.PaymentTitleDvo
import kz.landavo.starbanking.ui.screens.payments.payment.PaymentServiceNavigation
import kz.landavo.starbanking.ui.widgets.RetryDvo
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

class PaymentSearchViewModel(
    private val paymentsUseCase: PaymentUseCase,
    private val paymentsDvoMapper: PaymentsDvoMapper,
    private val navigationFactory: PaymentServiceNavigation,
) : StrongViewModel() {

    /**
     * Stays false only until the first emission, so the initial default query does not show
     * progress.
     */
    private var isInit = false
    val retry = MutableLiveData<RetryDvo?>(null)
    val progress = MutableLiveData(false)
    val items = MutableLiveData<List<PaymentCategoryAdapterItem>>(emptyList())
    private val search = BehaviorSubject.createDefault("")

    init {
        // Runs on every raw emission before debouncing and clears the old items and retry state at
        // once. It uses postValue because onNext may come from any thread.
        search.doOnNext {
            items.postValue(emptyList())
            retry.postValue(null)
            if (isInit) progress.postValue(true)
            isInit = true
        }
            .observeOn(Schedulers.computation())
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMap { search ->
                when {
                    // switchMap discards any older query still running. Because of the debounce,
                    // keys typed within 300 ms of each other, such as g, a, s, trigger one search
                    // for gas. An empty query maps popular services and adds a title row only when
                    // that list is non-empty.
                    search.isEmpty() -> paymentsUseCase.observePopularServices()
                        .map {
                            it.map { payment ->
                                payment
                                    .run(paymentsDvoMapper::mapToPaymentCategoryDvo)
                            }
                                .toMutableList<PaymentCategoryAdapterItem>()
                                .apply {
                                    if (it.isNotEmpty()) add(
                                        0, PaymentTitleDvo(
                                            Localizer.getString(R.string.payments_popular)
                                        )
                                    )
                                }
                                .toList()
                        }
                    else -> paymentsUseCase.searchServices(search)
                        .toObservable()
                        .map {
                            it.map { payment ->
                                payment
                                    .run(paymentsDvoMapper::mapToPaymentCategoryDvo) as PaymentCategoryAdapterItem
                            }
                        }
                }.onErrorResumeNext { _: Throwable -> emptyList<PaymentCategoryAdapterItem>().toObservable() }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This runs on the main thread, so the values are set directly. Progress is
                // cleared once results arrive, or once the empty fallback arrives after an error.
                retry.value = null
                items.value = it
                progress.value = false
            }
            .run(::bindSubscribe)
    }

    fun onItemClicked(item: PaymentCategoryDvo) {
        // Navigation for the tapped service runs through the db scheduler, and the subscription is
        // bound to this view model.
        navigationFactory.goTo(item)
            .scheduleOnDb()
            .invoiceAction()
            .run(::bindSubscribe)
    }

    fun onCancelClicked() {
        withActivity { it.onBackPressed() }
    }

    fun onRetryClicked(actionId: Int) {
        // Re-sending the current query reruns the whole pipeline; actionId is not used.
        search.value!!.run(search::onNext)
    }

    fun onSearch(search: String) {
        // Trimming means padded input such as " gas " searches the same as gas.
        search.trim().run(this.search::onNext)
    }
}
