/*
 * Declares the transfer operations used by the UI: a regular-transfer list that is observed
 * locally and refreshed on request, deletion of regular transfers, KBE lookup, account and status
 * queries, PDF receipts, and reference lists of banks, KNP and KBE codes. Implementations cache
 * the last KNP and KBE results in the kbeList and knpResponse properties.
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

interface TransfersUseCase {

    fun observeRegularList(): Observable<List<RegularModel>>

    fun requestRegularList(): Completable

    fun deleteRegular(regularId: Long): Completable

    fun getKbe(direction: String, taxPayerType: Int, resident: Int): String

    fun getAccount(account: String): Single<Account3PDto>

    fun getTransStatus(transactionId: Int, orderId: String): Single<GetTransactionStatusResponse>

    fun createReceipt(transactionId: Long, transferType: String, direction: String): Single<File>

    fun getBanks(): Single<List<BankItemDto>>

    fun getKnps(): Single<KnpResponse>

    fun getKbes(): Single<List<KbeItemDto>>

    /**
     * Mutable so a caller can read the cached reference data or set it back to null to force a
     * reload on the next getKbes or getKnps call.
     */
    var kbeList: List<KbeItemDto>?
    var knpResponse: KnpResponse?

}
