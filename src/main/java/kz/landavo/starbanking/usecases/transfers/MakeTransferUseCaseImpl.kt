/*
 * Turns transfer-related RemoteRepository calls into one-shot Rx results and keeps one
 * confirmation session in memory. Each remote stream is cut to its first emission with
 * firstOrError, and failures are passed through handleErrors with the shared ErrorHandlerHelper.
 * sendSms is the one call that skips that mapping. The session field is written by
 * createConfirmationSession and read by observeTransferSession, so a session has to be created
 * before it can be observed.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.HashMap
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse
import kz.landavo.starbanking.data.model.api.payments.SmpBanksResponse
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class MakeTransferUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : MakeTransferUseCase {

    /**
     * The confirmation session shared by the two session methods; null means no session is stored.
     */
    var session: TransferConfirmationBehavior? = null

    /**
     * Observable.just captures the value when this is called, so later changes to session are not
     * emitted; a null session becomes an empty Optional.
     */
    override fun observeTransferSession(): Observable<Optional<TransferConfirmationBehavior>> = Observable.just(session.optional())

    // Returns the given behavior (or the previous session when none is given) and stores the given one
    override fun createConfirmationSession(behavior: TransferConfirmationBehavior?): Single<TransferConfirmationBehavior> = Single.fromCallable {
        // With behavior null and session holding A, A is returned and session is cleared, so a
        // null call hands out the stored session once.
        val sess = behavior ?: session
        session = behavior
        sess
    }

    /**
     * Only the commission and currency fields of the first response are kept, wrapped in an
     * Amount.
     */
    override fun getCommission(
        accountType: String,
        direction: String,
        accountDb: Int,
        accountCr: Int,
        amount: Double
    ): Single<Amount> = remoteRepository
        .getTransferCommission(accountType, direction, accountDb, accountCr, amount)
        .firstOrError()
        .map { Amount(it.commission, it.currency) }
        .handleErrors(errorHandlerHelper)


    override fun doTransferOwn(
        senderId: Int,
        receiverId: Int,
        amount: Double,
        currency: String,
        templateSafe: Boolean,
        templateName: String,
        sendReceipt: Boolean,
        email: String
    ): Single<TransferResultResponse> =
        remoteRepository.transferOwn(senderId, receiverId, amount, currency, templateSafe, templateName, sendReceipt, email)
            .firstOrError()
            .handleErrors(errorHandlerHelper)


    override fun doRegularTransferOwn(fields: HashMap<String, String>): Single<TransferResultResponse> =
        remoteRepository.regularTransferOwn(fields)
            .firstOrError()
            .handleErrors(errorHandlerHelper)

    override fun doTransfer(params: HashMap<String, String>): Single<TransferResultResponse> =
        remoteRepository.transferRequest(params)
            .firstOrError()
            .handleErrors(errorHandlerHelper)


    /**
     * The server reply is discarded, and errors are not passed through handleErrors, so callers
     * receive the raw failure.
     */
    override fun sendSms(params: Map<String, String>): Completable = remoteRepository.sendOtp(params)
        .firstOrError()
        .ignoreElement()

    override fun get3pByLogin(login: String): Single<GetUserForTransfer3PResponse> = remoteRepository.getUserForTransfer3P(login)
        .firstOrError()
        .handleErrors(errorHandlerHelper)

    override fun getTaxPayer(iin: String): Single<GetTaxPayerResponse> = remoteRepository.getTaxPayer(iin)
        .firstOrError()
        .handleErrors(errorHandlerHelper)

    /**
     * Reads the adsToSmpBanks property of the repository rather than calling a method with
     * arguments.
     */
    override fun getAdsToSmpBanks(): Single<SmpBanksResponse> = remoteRepository.adsToSmpBanks
        .firstOrError()
        .handleErrors(errorHandlerHelper)
}
