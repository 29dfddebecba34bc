/*
 * Declares incoming-transfer operations: a stream of stored transfers, a refresh, accept and
 * reject calls for 3p and exPay transfers, and an image upload. Observing and requesting are
 * separate, so callers subscribe to one stream and trigger the refresh to update it.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.io.File
import java.util.HashMap

import kz.landavo.starbanking.data.model.api.file.UploadResponse
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.repository.remote.Response

interface IncomingTransferUseCase {
    fun observeIncomeTransfers(): Observable<List<IncomingTransferModel>>
    fun requestIncomeTransfers(): Completable
    fun acceptTransfer3p(accountCr: Int, transactWait: Int): Single<Response<String>>
    fun rejectTransfer3p(transactWait: Int): Single<Response<String>>
    fun exPayReject(refer: String): Single<Response<String>>
    fun exPayAccept(hashMap: HashMap<String, Any>): Single<Response<String>>
    fun uploadImage(file: File): Single<UploadResponse>
}
