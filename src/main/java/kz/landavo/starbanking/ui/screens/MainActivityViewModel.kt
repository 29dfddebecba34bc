package kz.landavo.starbanking.ui.screens

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase
import kz.landavo.starbanking.utils.remote_config.AppReviewHelper

/**
 * Main screen state: the badge counts of the payments tab (unpaid invoices) and of the transfers tab
 * (incoming transfers waiting for the client), and the exit with the in-app review.
 */
class MainActivityViewModel : StrongViewModel() {

    private val paymentUseCase: PaymentUseCase
        get() = injector.paymentUseCase

    private val incomingTransferUseCase: IncomingTransferUseCase
        get() = injector.incomingTransferUseCase

    val paymentsCount = MutableLiveData<Int>()
    val transfersCount = MutableLiveData<Int>()

    /**
     * The counts follow the stored lists; both lists are asked from the server once, and a failed
     * request leaves the stored ones.
     */
    init {
        paymentUseCase.observeInvoices()
            .map { it.size }
            .scheduleOnDb()
            .bindSubscribe(onNext = { paymentsCount.value = it }, onError = {})
        incomingTransferUseCase.observeIncomeTransfers()
            .map { it.size }
            .scheduleOnDb()
            .bindSubscribe(onNext = { transfersCount.value = it }, onError = {})

        paymentUseCase.requestInvoices()
            .scheduleOnApi()
            .bindSubscribe(onError = {})
        incomingTransferUseCase.requestIncomeTransfers()
            .scheduleOnApi()
            .bindSubscribe(onError = {})
    }

    /**
     * Back on the root of the main screen: offers the review when the remote config asks for it on
     * exit, then closes the screen.
     */
    fun fetchReviewStatus() {
        withActivity { activity ->
            rxSingle {
                AppReviewHelper(AppReviewHelper.ON_EXIT, activity as AppCompatActivity).startProcess()
            }
                .scheduleOnApi()
                .doFinally { activity.finish() }
                .bindSubscribe(onError = {})
        }
    }
}
