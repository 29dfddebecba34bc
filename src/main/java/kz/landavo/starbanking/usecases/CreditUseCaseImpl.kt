/*
 * Implements the credit operations by passing each call to the remote repository and adapting the
 * result to the declared Rx type. The repay calls keep the first element of the repository stream.
 * The debt check and early repayment map each response to its reason field, and clearing a
 * notification keeps only completion. Every call except repayCommission routes its errors through
 * handleErrors with the shared error handler helper.
 */
package kz.landavo.starbanking.usecases

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.credit.CreditCheckDebit
import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class CreditUseCaseImpl(
        private val remoteRepository: RemoteRepository,
        private val errorHandlerHelper: ErrorHandlerHelper
) : CreditUseCase {

    override fun getLoanRepay(
            accountId: Long,
            repayType: String,
            amount: String
    ): Single<LoanRepayResponse> {
        // firstOrError takes only the first item of the repository stream, and an empty stream
        // fails with NoSuchElementException, which then passes through handleErrors like any other
        // error.
        return remoteRepository.getLoanRepay(accountId, repayType, amount)
                .firstOrError()
                .handleErrors(errorHandlerHelper)
    }

    override fun sendLoanRepay(
            accountDb: Long,
            accountCr: Long,
            repayType: String,
            amount: String
    ): Single<Response<*>> {
        return remoteRepository.sendLoanRepay(accountDb, accountCr, repayType, amount)
                .firstOrError()
                .handleErrors(errorHandlerHelper)
    }

    override fun checkLoanDebt(accountId: Long): Single<CreditCheckDebit> {
        // Only the reason field reaches the caller, which is why the declared result is
        // CreditCheckDebit and not the response wrapper.
        return remoteRepository.checkLoanDebt(accountId)
                .map { it.reason }
                .handleErrors(errorHandlerHelper)
    }

    override fun makeEarlyRepayment(
            amount: Double,
            accountId: String,
            saveInColvir: Boolean,
            iban: String
    ): Single<String> {
        // The response is reduced to its reason field, which is the String that the caller
        // receives.
        return remoteRepository.makeEarlyRepayment(amount, accountId, saveInColvir, iban)
                .map { it.reason }
                .handleErrors(errorHandlerHelper)
    }

    override fun creditClearNotify(
            notificationId: String,
            type: Int?
    ): Completable {
        // ignoreElement drops the response body, so the caller learns only whether the call
        // succeeded or failed.
        return remoteRepository.credClearNotify(notificationId, type)
                .ignoreElement()
                .handleErrors(errorHandlerHelper)
    }

    override fun repayCommission(
            accountId: Long,
            amount: Double
    ): Single<String> {
        // Unlike the other calls, this result is returned with no handleErrors step applied here.
        return remoteRepository.repayCommission(accountId, amount)
    }
}
