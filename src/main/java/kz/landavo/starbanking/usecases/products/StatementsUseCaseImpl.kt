/*
 * Wraps remote statement and dispute calls for one account, keeps the last fetched statement list
 * in memory and mirrors it into the local statement table. Both fetch methods overwrite the
 * in-memory list, while observeInstallmentStatements captures that list when it is called, so it
 * only sees a fetch that already finished. fetchStatements replaces an account's stored rows in
 * one transaction, and observeStatements streams those rows back, optionally narrowed to a period.
 * The dispute calls send string-valued maps and cast the response's reason to the DTO each call
 * expects.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Calendar
import kz.landavo.starbanking.data.model.api.DisputCheckDto
import kz.landavo.starbanking.data.model.api.DisputDto
import kz.landavo.starbanking.data.model.api.DisputSendDto
import kz.landavo.starbanking.data.model.api.DisputesDto
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.StatementModel
import kz.landavo.starbanking.repository.DataRepository
import kz.landavo.starbanking.repository.helpers.DaoHelper
import kz.landavo.starbanking.repository.helpers.SaveEntityHelper
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.downloadFile
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.optional

class StatementsUseCaseImpl(
    private val dataRepository: DataRepository,
    private val daoHelper: DaoHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val errorHandlerHelper: ErrorHandlerHelper
) : StatementsUseCase {

    /**
     * Shared by getInstallmentStatement and fetchStatements; stays null until one of them
     * succeeds.
     */
    private var statements: List<StatementDto>? = null

    override fun getInstallmentStatement(fields: HashMap<String, Any>): Single<List<StatementDto>> {
        return dataRepository.getStatements(fields)
            .map {
                it.statements
            }
            .doOnSuccess {
                this.statements = it
            }
            .handleErrors(errorHandlerHelper)
    }

    override fun observeInstallmentStatements(): Observable<Optional<List<StatementDto>>> {
        return statements.optional().toObservable()
    }

    override fun getStatementDetails(id: Long): Single<Optional<StatementModel>> {
        return Single.fromCallable { daoHelper.statementDao.getByIdAll(id).optional() }
    }

    override fun fetchStatements(fields: HashMap<String, Any>): Single<List<StatementDto>> {
        // A missing or non-Long ACCOUNT_ID becomes 0L, for example an Int 5 fails the cast, and
        // that 0L is then used both to delete and to tag the saved rows.
        val productId = (fields["ACCOUNT_ID"] as? Long) ?: 0L
        return dataRepository.getStatements(fields)
            .map {
                it.statements
            }
            .doOnSuccess {
                this.statements = it
                // beforeSaving clears every stored row for productId before the new list is
                // written, so the table holds only the latest response; a null list is passed on
                // as empty.
                saveEntityHelper.saveListInTransaction(
                    items = it ?: emptyList(),
                    saveSingle = {
                        saveStatement(productId, it)
                    },
                    beforeSaving = { daoHelper, _ ->
                        daoHelper.statementDao.deleteBy(productId)
                    }
                )
            }
            .handleErrors(errorHandlerHelper)

    }

    override fun observeStatements(
        productId: Long,
        startDate: Calendar?,
        endDate: Calendar?
    ): Observable<List<StatementModel>> {
        return if (startDate != null && endDate != null) {
            // The rows emitted by observeById are ignored and serve only as a change signal;
            // switchMap drops the previous period query and starts a fresh one on each emission.
            daoHelper.statementDao.observeById(productId).toObservable().switchMap {
                daoHelper.statementDao.observeByPeriod(
                    productId,
                    startDate.timeInMillis,
                    endDate.timeInMillis
                ).toObservable()
            }
        } else {
            // Without both dates, every stored row for the product is emitted, even if one of the
            // two dates is set.
            daoHelper.statementDao.observeById(productId).toObservable()
        }
    }

    override fun getPrintableStatement(filterDvo: StatementFilterDvo, accountId: Long): Single<File> {
        val startDate = filterDvo.startDate.time
        val endDate = filterDvo.endDate.time
        // accountId is narrowed with toInt, so ids beyond the Int range wrap around.
        return dataRepository.getPrintableStatement(
            accountId.toInt(),
            startDate,
            endDate,
            "PDF"
        )
            .map {
                // The file name combines both dates in the server format, giving start-end.pdf.
                val startDateF =
                    DateUtils.dateServerFormat.format(startDate)
                val endDateF =
                    DateUtils.dateServerFormat.format(endDate)
                it.downloadFile("$startDateF-$endDateF.pdf")
            }.handleErrors(errorHandlerHelper)
    }

    override fun getDisputType(): Single<List<DisputDto>> {
        // The cast throws if reason is not a DisputesDto; null entries are dropped, and a null
        // list yields an empty one.
        return dataRepository.getDisputType().map {
            (it.reason as DisputesDto).disputes?.mapNotNull { it }.orEmpty()
        }
    }

    override fun sendDisput(
        transactionId: Int,
        disputId: String,
        note: String,
        rrn: String,
        accountDb: String,
        eci: String,
        operDate: String,
        operTime: String,
        amount: Amount
    ): Single<Pair<String, String>> {
        // Every value is sent as a string, with the amount taken from its value's toString and the
        // currency passed as is.
        return dataRepository.sendDisput(
            hashMapOf(
                "TRN_ID" to transactionId.toString(),
                "ECI" to eci,
                "ACCOUNT_DB" to accountDb,
                "DISPUT_TYPE_ID" to disputId,
                "OPER_DATE" to operDate,
                "OPER_TIME" to operTime,
                "AMOUNT" to amount.value.toString(),
                "CURRENCY" to amount.currency,
                "RRN" to rrn,
                "NOTE" to note,
            )
        ).map {
            (it.reason as DisputSendDto).let {
                // Null title or description become empty strings, so callers always get a non-null
                // pair.
                Pair(it.title.orEmpty(), it.description.orEmpty())
            }
        }
    }
    override fun checkDisput(transactionId: Int): Single<Boolean> {
        // The result is the flag of the returned DisputCheckDto; the cast fails if reason has any
        // other type.
        return dataRepository.checkDisput(
            hashMapOf(
                "TRN_ID" to transactionId.toString()
            )
        ).map {
            (it.reason as DisputCheckDto).flag
        }
    }
}
