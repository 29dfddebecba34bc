/*
 * Declares the credit operations as RxJava streams, in which each loan query or payment gives a
 * Single with one result or an error, and clearing a notification gives a Completable with no
 * value. The loan repay calls take amounts as String, while early repayment and commission take a
 * Double.
 */
package kz.landavo.starbanking.usecases

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.credit.CreditCheckDebit
import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse
import kz.landavo.starbanking.repository.remote.Response

interface CreditUseCase {

    fun getLoanRepay(
            accountId: Long,
            repayType: String,
            amount: String
    ): Single<LoanRepayResponse>

    fun sendLoanRepay(
            accountDb: Long,
            accountCr: Long,
            repayType: String,
            amount: String
    ): Single<Response<*>>

    fun checkLoanDebt(accountId: Long): Single<CreditCheckDebit>

    fun makeEarlyRepayment(
            amount: Double,
            accountId: String,
            saveInColvir: Boolean,
            iban: String
    ): Single<String>

    /**
     * type is nullable, so a caller may clear a notification without giving one.
     */
    fun creditClearNotify(
            notificationId: String,
            type: Int?
    ): Completable

    fun repayCommission(
            accountId: Long,
            amount: Double
    ): Single<String>
}
