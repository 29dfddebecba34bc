/*
 * Implements incoming transfers with the local database as the source for display.
 * requestIncomeTransfers replaces the stored rows, and observeIncomeTransfers emits from the same
 * DAO, so a refresh reaches subscribers through the database. The accept, reject and upload calls
 * each take the first remote emission as a Single and map failures through handleErrors.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Single

import java.io.File

import kz.landavo.starbanking.data.model.api.file.UploadResponse
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class IncomingTransferUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val daoHelper: DaoHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val errorHandlerHelper: ErrorHandlerHelper
) : IncomingTransferUseCase {

    /**
     * Converts the DAO's stream to an Observable to match the interface; this stream does not pass
     * through handleErrors.
     */
    override fun observeIncomeTransfers() = daoHelper.incomingTransferDao.observeAll()
        .toObservable()

    /**
     * A null reason becomes empty before saving. deleteAll runs in beforeSaving inside the same
     * transaction, so old rows go before the new list is written. ignoreElements then drops the
     * data, leaving only completion or error.
     */
    override fun requestIncomeTransfers() = remoteRepository.getIncomeTransfers()
        .map { it.reason.orEmpty() }
        .doOnNext { list ->
            saveEntityHelper.saveListInTransaction(list.orEmpty(),
                saveSingle = {
                    saveIncomingTransfer(it)
                }, beforeSaving = { dH, _ ->
                    dH.incomingTransferDao.deleteAll()
                }
            )
        }
        .ignoreElements()
        .handleErrors(errorHandlerHelper)


    override fun acceptTransfer3p(accountCr: Int, transactWait: Int)= remoteRepository.acceptTransfer3p(accountCr, transactWait).firstOrError()
        .handleErrors(errorHandlerHelper)


    override fun rejectTransfer3p(transactWait: Int)=  remoteRepository.rejectTransfer3p(transactWait).firstOrError()
        .handleErrors(errorHandlerHelper)


    override fun exPayReject(refer: String) = remoteRepository.exPayReject(refer).firstOrError()
        .handleErrors(errorHandlerHelper)


    override fun exPayAccept(hashMap: java.util.HashMap<String, Any>) = remoteRepository.exPayAccept(hashMap).firstOrError()
        .handleErrors(errorHandlerHelper)


    override fun uploadImage(file: File): Single<UploadResponse> =  remoteRepository.uploadImage(file).firstOrError()
        .handleErrors(errorHandlerHelper)

}
