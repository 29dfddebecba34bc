/*
 * Declares the operations on a user's product accounts. Accounts and cashback info come as
 * Observable streams. Instalment limits and cash-order data come as one-shot Single calls.
 * fetchAccountsInfo and setInstalementStatus report only completion or failure.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.account.CashOrderDateDto
import kz.landavo.starbanking.data.model.api.account.CashOrderLimitDto
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel
import kz.landavo.starbanking.repository.remote.Response

interface AccountsInfoUseCase {

    fun observeAccountsInfo(productIds: List<Long>): Observable<List<AccountsInfoModel>>

    fun fetchAccountsInfo(): Completable

    fun observeCashbackInfo(): Observable<List<CashbackInfoModel>>

    fun setInstalementStatus(productId: Long, enabled: Boolean): Completable

    fun getInstalementLimits(lContract: String): Single<String>

    fun getCashOrderDates(): Single<List<CashOrderDateDto>>

    fun getCashOrderLimits(): Single<List<CashOrderLimitDto>>

    /**
     * The amount is a Double and every other argument is a String. The result wraps a String in
     * Response.
     */
    fun doCashOrder(amount: Double, account: String, accountDebit: String, department: String, date: String): Single<Response<String>>
}
