/*
 * Syncs account additional info and cashback info from the remote repository into local tables,
 * exposes those tables as streams, and forwards cash-order and instalment-limit requests to the
 * remote repository. fetchAccountsInfo is the only writer shown here: it replaces both tables, and
 * observeAccountsInfo and observeCashbackInfo then read the stored rows back. Each one-shot remote
 * call takes only the first emission with firstOrError and passes failures through handleErrors
 * with the shared errorHandlerHelper.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.account.CashOrderDateDto
import kz.landavo.starbanking.data.model.api.account.CashOrderLimitDto
import kz.landavo.starbanking.data.model.entity.products.AccountsInfoModel
import kz.landavo.starbanking.data.model.entity.products.CashbackInfoModel
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.repository.remote.Response
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.extension.toObservable

class AccountsInfoUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val daoHelper: DaoHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val errorHandlerHelper: ErrorHandlerHelper
) : AccountsInfoUseCase {

    override fun fetchAccountsInfo(): Completable =
        remoteRepository.accountsAdditionalInfo()
            .map { it.dto }
            .flatMapCompletable { dto ->
                Completable.fromAction {
                    // deleteAll runs before the new rows are saved, so the table ends up holding
                    // only this response; a null list becomes empty and leaves the table cleared.
                    saveEntityHelper.saveListInTransaction(
                        items = dto.accountsInfoList ?: emptyList(),
                        saveSingle = { saveAccountsInfo(it) },
                        beforeSaving = { daoHelper, _ -> daoHelper.accountsInfoDao.deleteAll() },
                    )

                    // The single cashback object is wrapped in a one-element list so the same
                    // helper can clear and rewrite the cashback table; this runs after the
                    // accounts save, inside the same action.
                    saveEntityHelper.saveListInTransaction(
                        items = listOf(dto.cashbackInfo),
                        saveSingle = { saveCashbackInfo(it) },
                        beforeSaving = { daoHelper, _ -> daoHelper.cashbackInfoDao.deleteAll() },
                    )
                }
            }
            .handleErrors(errorHandlerHelper)

    /**
     * Emits only rows whose ids are in productIds, and emits again whenever the underlying DAO
     * query reports a change.
     */
    override fun observeAccountsInfo(productIds: List<Long>): Observable<List<AccountsInfoModel>> =
        daoHelper.accountsInfoDao.observeById(productIds).toObservable()

    override fun observeCashbackInfo(): Observable<List<CashbackInfoModel>> =
        daoHelper.cashbackInfoDao.observeAll().toObservable()

    // The DAO update runs right away; the returned Completable only signals completion.
    override fun setInstalementStatus(
        productId: Long,
        enabled: Boolean,
    ): Completable = daoHelper.accountsInfoDao
        .setEnable(productId, enabled)
        .toObservable()
        .ignoreElements()

    /**
     * firstOrError fails with NoSuchElementException if the remote stream completes without a
     * value, and a null limits field gives an empty list.
     */
    override fun getCashOrderLimits(): Single<List<CashOrderLimitDto>> =
        remoteRepository.getCashOrderLimits()
            .firstOrError()
            .map { it.reason.limits ?: listOf() }
            .handleErrors(errorHandlerHelper)

    /**
     * Same pattern as getCashOrderLimits: a null dates field gives an empty list rather than an
     * error.
     */
    override fun getCashOrderDates(): Single<List<CashOrderDateDto>> =
        remoteRepository.getCashOrderDates()
            .firstOrError()
            .map { it.reason.dates ?: listOf() }
            .handleErrors(errorHandlerHelper)

    override fun doCashOrder(
        amount: Double,
        account: String,
        accountDebit: String,
        department: String,
        date: String,
    ): Single<Response<String>> = remoteRepository.cashOrder(
        amount,
        account,
        accountDebit,
        department,
        date
    ).firstOrError().handleErrors(errorHandlerHelper)

    /**
     * The response's reason field is returned unchanged as the result string.
     */
    override fun getInstalementLimits(lContract: String): Single<String> = remoteRepository.getInstalementLimits(lContract)
        .firstOrError()
        .map { it.reason }
        .handleErrors(errorHandlerHelper)
}
