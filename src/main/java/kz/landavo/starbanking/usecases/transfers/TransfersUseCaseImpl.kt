/*
 * Implements TransfersUseCase using the remote repository, the local DAOs and a KbeProvider.
 * Regular transfer templates go from the server into the database through requestRegularList, and
 * observeRegularList reads them back from the table. A refresh or a delete therefore reaches
 * observers through the database, not through a return value. KNP and KBE reference data are
 * loaded once and kept in fields, and later calls answer from them until the fields are reset to
 * null. Each remote stream is cut to its first emission, and errors are mapped by handleErrors.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import kz.landavo.starbanking.data.model.api.account.info.Account3PDto
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse
import kz.landavo.starbanking.data.model.api.transfers.BankItemDto
import kz.landavo.starbanking.data.model.api.transfers.KbeItemDto
import kz.landavo.starbanking.data.model.api.transfers.KnpResponse
import kz.landavo.starbanking.data.model.entity.transfers.RegularModel
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.extension.downloadFile
import kz.landavo.starbanking.utils.extension.toSingle

class TransfersUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper,
    private val daoHelper: DaoHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val kbeProvider: KbeProvider = KbeProviderImpl()
) : TransfersUseCase {

    /**
     * Caches for getKbes and getKnps; null means the next call goes to the server.
     */
    override var kbeList: List<KbeItemDto>? = null
    override var knpResponse: KnpResponse? = null

    /**
     * Emits only what is stored locally, so it stays empty until requestRegularList has saved a
     * list.
     */
    override fun observeRegularList(): Observable<List<RegularModel>> = daoHelper.regularTransferDao.observeAll().toObservable()

    override fun requestRegularList(): Completable = remoteRepository.regularTemplateList
        .firstOrError()
        .doOnSuccess {
            // beforeSaving clears the table before the received list is written, so the local list
            // is replaced by the server's list instead of keeping stale templates.
            saveEntityHelper.saveListInTransaction(
                it.regularList,
                saveSingle = { saveRegularTransfer(it) },
                beforeSaving = { db, _ -> db.regularTransferDao.deleteAll() }
            )
        }
        .toCompletable()
        .handleErrors(errorHandlerHelper)

    /**
     * The local row is deleted only after the server call completes, so a failed server deletion
     * leaves the template in the list.
     */
    override fun deleteRegular(regularId: Long): Completable = remoteRepository.deleteRegular(regularId)
        .ignoreElements()
        .doOnComplete {
            daoHelper.regularTransferDao.deleteById(regularId)
        }
        .handleErrors(errorHandlerHelper)

    override fun getKbe(direction: String, taxPayerType: Int, resident: Int): String = kbeProvider.getKbe(direction, taxPayerType, resident)

    /**
     * Only the account (reason) of the first response is returned.
     */
    override fun getAccount(account: String): Single<Account3PDto> = remoteRepository.getAccount(account)
        .map { it.reason }
        .firstOrError()
        .handleErrors(errorHandlerHelper)

    override fun getTransStatus(
        transactionId: Int,
        orderId: String
    ): Single<GetTransactionStatusResponse> = remoteRepository.getTransactionStatus(transactionId, orderId)
        .firstOrError()
        .handleErrors(errorHandlerHelper)

    /**
     * toInt keeps only the low 32 bits of the id, so 4294967297L is sent as 1. The file name uses
     * the full Long, so id 42 produces "42.pdf".
     */
    override fun createReceipt(transactionId: Long, transferType: String, direction: String): Single<File> = remoteRepository.transactDetails(
        transactionId.toInt(),
        transferType,
        direction,
        "PDF"
    ).firstOrError()
        .map { it.downloadFile("$transactionId.pdf") }
        .handleErrors(errorHandlerHelper)

    /**
     * An empty map sends the request with no extra parameters, and only the banks list is
     * returned.
     */
    override fun getBanks(): Single<List<BankItemDto>> = remoteRepository.getBanks(HashMap())
        .firstOrError()
        .map { it.banks }
        .handleErrors(errorHandlerHelper)


    /**
     * On a cache miss the first emitted response is stored before it is returned, so later calls
     * are served from knpResponse without a request.
     */
    override fun getKnps(): Single<KnpResponse> = if (knpResponse != null) knpResponse!!.toSingle() else
        remoteRepository.knps
            .map {
                knpResponse = it
                it
            }
            .firstOrError()
            .handleErrors(errorHandlerHelper)

    /**
     * Only the reason list is cached and returned, not the whole response.
     */
    override fun getKbes(): Single<List<KbeItemDto>> = if (kbeList != null) kbeList!!.toSingle() else
        remoteRepository.kbes
            .firstOrError()
            .map {
                kbeList = it.reason
                it.reason
            }
            .handleErrors(errorHandlerHelper)
}
