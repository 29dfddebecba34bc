/*
 * Contract for the payment flow: submitting a payment from key-value fields, fetching its
 * commission, confirmation sessions, transaction status, receipt files, a string result for an
 * iin, and online checks of entered rows. Each result is returned as an Rx stream.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.HashMap
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.PaymentCommissionEntity
import kz.landavo.starbanking.data.model.entity.payments.PaymentTransactionResult
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.utils.Optional

interface MakePaymentUseCase {

    fun doPayment(request: HashMap<String, String>): Single<PaymentTransactionResult>

    /**
     * accountDb defaults to null, so callers can ask for a commission without naming an account.
     */
    fun getCommission(service: String, amount: Amount, accountDb: Long? = null): Single<PaymentCommissionEntity>

    fun createConfirmationSession(behavior: PaymentConfirmationBehavior): Single<PaymentConfirmationBehavior>

    fun getTransactionStatus(transactionId: Long): Single<GetTransactionStatusResponse>

    /**
     * Unlike the other calls, this returns an Observable, which can emit more than once, with each
     * value wrapped in an Optional that may be empty.
     */
    fun observePaymentSession(serviceId: String): Observable<Optional<PaymentConfirmationBehavior>>

    fun createReceipt(transactionId: Long): Single<File>

    fun getFio(iin: String): Single<String>

    fun checkOnlineFor(serviceId: String, rows: Map<String, String>): Single<OnlineCheck>

}
