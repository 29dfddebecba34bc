/*
 * Implements the payment use case on top of RemoteRepository: each call takes the first emission
 * of a repository stream as a Single, maps it into an entity, and sends errors through
 * handleErrors with the shared ErrorHandlerHelper. A pending confirmation is held in the mutable
 * session field. createConfirmationSession stores it, observePaymentSession emits its current
 * value once, and a successful doPayment request clears it. doPayment then calls
 * getTransactionStatus so the result carries status reasons. Receipts are fetched as PDF details
 * and downloaded to a file named after the transaction id.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.PaymentCommissionEntity
import kz.landavo.starbanking.data.model.entity.payments.PaymentTransactionResult
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheckFactory
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationBehavior
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.downloadFile
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

class MakePaymentUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val saveEntityHelper: SaveEntityHelper,
    private val daoHelper: DaoHelper,
    private val errorHandlerHelper: ErrorHandlerHelper,
    val onlineCheckFactory: OnlineCheckFactory
) : MakePaymentUseCase {

    /**
     * Only createConfirmationSession sets this and only doPayment resets it to null; null means no
     * confirmation is pending.
     */
    var session: PaymentConfirmationBehavior? = null

    /**
     * The amount is sent as the string form of its Double value, so a value of 1500 is sent as
     * "1500.0"; a null account is sent as -1.
     */
    override fun getCommission(
        service: String,
        amount: Amount,
        accountDb: Long?
    ) = remoteRepository.getCommission(
        service,
        amount.value.toDouble().toString(),
        accountDb ?: -1
    )
        .firstOrError()
        .map {
            // If cashbackAmount does not parse as a number, cashback becomes null instead of
            // failing the whole Single.
            return@map PaymentCommissionEntity(
                commission = Amount(it.commission),
                cashback = it.cashbackAmount.toDoubleOrNull()?.toAmount("KZT")
            )
        }
        .handleErrors(errorHandlerHelper)

    override fun checkOnlineFor(
        serviceId: String,
        rows: Map<String, String>
    ): Single<OnlineCheck> {
        // Copying rows keeps the caller's map unchanged, and a SERVICE_CODE entry already in rows
        // is overwritten by serviceId.
        val params = HashMap<String, Any>(rows).apply {
            put("SERVICE_CODE", serviceId)
        }
        return remoteRepository.checkOnline(params)
            .firstOrError()
            .map { response ->
                return@map onlineCheckFactory.create(
                    serviceId, response, rows
                )
            }
            .handleErrors(errorHandlerHelper)
    }

    override fun createConfirmationSession(
        behavior: PaymentConfirmationBehavior
    ): Single<PaymentConfirmationBehavior> {
        return Single.fromCallable {
            // fromCallable delays storing the behavior until subscription, so session changes only
            // when the returned Single is subscribed.
            return@fromCallable behavior.also { session = it }
        }
    }

    override fun observePaymentSession(
        serviceId: String
    ): Observable<Optional<PaymentConfirmationBehavior>> {
        // Observable.just takes the session value at call time, emits it once and completes, so
        // later changes are not seen; serviceId is not used.
        return Observable.just(session.optional())
    }

    override fun doPayment(request: HashMap<String, String>): Single<PaymentTransactionResult> {
        // The session is cleared as soon as the payment request succeeds, before the status
        // lookup, so a later status failure still leaves it null; a failed request keeps it.
        return remoteRepository.paymentRequest(request)
            .firstOrError()
            .doOnSuccess { session = null }
            .handleErrors(errorHandlerHelper)
            .flatMap { transaction ->
                getTransactionStatus(transaction.transactionId.toLong())
                    .onErrorResumeNext {
                        // A failed status lookup is replaced by a response with an empty reason
                        // list, so doPayment still succeeds with the payment's own outcome.
                        GetTransactionStatusResponse(
                            true,
                            arrayListOf()
                        ).toSingle()
                    }
                    .map {
                        // The payment reason is kept only when it is a String, otherwise it
                        // becomes ""; null status reasons become an empty list.
                        return@map PaymentTransactionResult(
                            transaction.isSuccess,
                            transaction.reason as? String ?: "",
                            transaction.transactionId.toLong(),
                            it.reason ?: emptyList()
                        )
                    }
            }
    }

    override fun createReceipt(transactionId: Long): Single<File> {
        // The Long id is narrowed with toInt, so ids outside the Int range wrap before they are
        // sent.
        return remoteRepository.transactDetails(transactionId.toInt(), "payment", "", "PDF")
            .firstOrError()
            .map {
                it.downloadFile("$transactionId.pdf")
            }
            .handleErrors(errorHandlerHelper)
    }

    override fun getTransactionStatus(transactionId: Long): Single<GetTransactionStatusResponse> {
        return remoteRepository.getTransactionStatus(
            transactionId.toInt(), ""
        )
            .firstOrError()
            .handleErrors(errorHandlerHelper)
    }

    override fun getFio(iin: String): Single<String> {
        return remoteRepository.getFio(iin)
            .firstOrError()
            .map { it.fio ?: "" }
            .handleErrors(errorHandlerHelper)
    }
}
