package kz.landavo.starbanking.usecases.products

import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.Calendar
import java.util.HashMap
import kotlin.Pair
import kz.landavo.starbanking.data.model.api.DisputDto
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.StatementModel
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.utils.Optional

/**
 * Defines operations with statements
 * */
interface StatementsUseCase {

    /**
     * Observes statements of a product for the given period
     * */
    fun observeStatements(productId: Long, startDate: Calendar? = null, endDate: Calendar? = null): Observable<List<StatementModel>>

    /**
     * Gets filtered printable statement
     * */
    fun getPrintableStatement(filterDvo: StatementFilterDvo, accountId: Long): Single<File>

    /**
     * Gets statement by [id]
     * */
    fun getStatementDetails(id: Long): Single<Optional<StatementModel>>

    /**
     * Checks if a dispute exists
     * */
    fun checkDisput(transactionId: Int): Single<Boolean>

    /**
     * Perform dispute operation
     * */
    fun sendDisput(
        transactionId: Int,
        disputId: String,
        note: String,
        rrn: String,
        accountDb: String,
        eci: String,
        operDate: String,
        operTime: String,
        amount: Amount
    ): Single<Pair<String, String>>

    /**
     * Fetches statements
     */
    fun fetchStatements(fields: HashMap<String, Any>): Single<List<StatementDto>>

    /**
     * Observes installment statements
     */
    fun observeInstallmentStatements(): Observable<Optional<List<StatementDto>>>

    /**
     * Gets installment statements
     */
    fun getInstallmentStatement(fields: HashMap<String, Any>): Single<List<StatementDto>>

    /**
     * Gets dispute types list
     */
    fun getDisputType(): Single<List<DisputDto>>
}
