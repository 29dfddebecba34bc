/*
 * Fetches investment data from a remote investment service, stores the portfolio and paper offers
 * in the local database, and exposes them as flows read from the DAOs. Each remote call is wrapped
 * in withErrorHandler with the injected errorHandler. The request methods write their results
 * through SaveEntityHelper inside a transaction. The order and transfer methods first send the
 * order, then call requestMyInvests so the stored portfolio is reloaded. Observers of
 * observeBccInvest and observePapersOffers read only from the database and never trigger a network
 * call.
 */
package kz.landavo.starbanking.domain.useCase

import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kz.landavo.starbanking.common.utils.simpleFormat
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.DaoHelper
import kz.landavo.starbanking.data.SaveEntityHelper
import kz.landavo.starbanking.data.api.services.invest.FondsTransactionDto
import kz.landavo.starbanking.data.api.services.invest.PapersTransactionResponse
import kz.landavo.starbanking.data.mapping.invests.saveInvestsPapers
import kz.landavo.starbanking.data.mapping.invests.saveMyInvests
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.data.model.invests.InvestPaperOfferModel
import kz.landavo.starbanking.domain.models.invests.CreateInvestFondBuyOrder
import kz.landavo.starbanking.domain.models.invests.CreateInvestPaperBuyOrder
import kz.landavo.starbanking.domain.models.invests.CreateInvestPaperSellOrder
import kz.landavo.starbanking.domain.models.invests.CreateInvestTransferInOrder
import kz.landavo.starbanking.domain.models.invests.CreateInvestTransferOutOrder
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

/**
 * Keeps no mutable state of its own, so every call works only through the injected helpers.
 */
class BccInvestUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val daoHelper: DaoHelper,
    private val errorHandler: ErrorHandler
) {

    /**
     * The accounts response is fetched before the transaction opens, so a failed request leaves
     * the stored portfolio untouched. The returned model is whatever saveMyInvests produces from
     * that response.
     */
    suspend fun requestMyInvests(): BccInvestModel {
        val bccInvestResponse = withErrorHandler(errorHandler) { apiHelper.investServices.getAccounts() }
        return daoHelper.runInTransaction {
            saveEntityHelper.saveMyInvests(bccInvestResponse)
        }
    }

    suspend fun requestInvestsPapers(): List<InvestPaperOfferModel> {
        val allPapersResponse = withErrorHandler(errorHandler) { apiHelper.investServices.getAllPapers() }
        // Each paper DTO goes to saveInvestsPapers, and the index argument is ignored. The stored
        // papers are cleared first, as beforeSaving.
        return saveEntityHelper.saveListInTransaction(
            items = allPapersResponse.paperList,
            saveSingle = { _, dto -> saveEntityHelper.saveInvestsPapers(dto) },
            beforeSaving = { _, _, _ -> daoHelper.investAllPapersDao.deleteAll() }
        )
    }


    /**
     * Both bounds are sent as two-digit day, two-digit month and four-digit year with no
     * separators. Transactions are returned directly and are not saved locally; a null list from
     * the server becomes an empty list.
     */
    suspend fun requestPapersTransactions(start: Calendar, end: Calendar): List<PapersTransactionResponse.TransactionDto> {
        val transactionsResponse = withErrorHandler(errorHandler) {
            apiHelper.investServices.getPapersTransaction(
                start = start.simpleFormat("ddMMyyyy"),
                end = end.simpleFormat("ddMMyyyy")
            )
        }
        return transactionsResponse.transactions ?: emptyList()
    }

    /**
     * Works like requestPapersTransactions but for one fund, with the same date format and the
     * same null-to-empty rule.
     */
    suspend fun requestFondsTransactions(start: Calendar, end: Calendar, id: String): List<FondsTransactionDto.TransactionDto> {
        val transactionsResponse = withErrorHandler(errorHandler) {
            // The id parameter is sent as the fund code.
            apiHelper.investServices.getFondsTransaction(
                id = id,
                start = start.simpleFormat("ddMMyyyy"),
                end = end.simpleFormat("ddMMyyyy")
            )
        }
        return transactionsResponse.transactions ?: emptyList()
    }

    /**
     * If the buy call throws, the exception propagates and the refresh is skipped. A failed
     * refresh is only printed, so a successful order is not reported as failed.
     */
    suspend fun orderPaper(buyOrder: CreateInvestPaperBuyOrder) {
        withErrorHandler(errorHandler) { apiHelper.investServices.buyPapers(items = buyOrder.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same send-then-refresh order as orderPaper, with refresh errors only printed.
     */
    suspend fun orderFond(buyOrder: CreateInvestFondBuyOrder) {
        withErrorHandler(errorHandler) { apiHelper.investServices.buyFond(items = buyOrder.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After a successful sale, reloads the portfolio; a refresh failure does not undo or report
     * against the sale.
     */
    suspend fun sellPaper(sellOrder: CreateInvestPaperSellOrder) {
        withErrorHandler(errorHandler) { apiHelper.investServices.sellPapers(items = sellOrder.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the outgoing transfer, then refreshes the stored portfolio with the same error split
     * as the orders.
     */
    suspend fun transferOut(outTransfer: CreateInvestTransferOutOrder) {
        withErrorHandler(errorHandler) { apiHelper.investServices.transferOut(items = outTransfer.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the incoming transfer, then refreshes; only errors from the transfer call reach the
     * caller.
     */
    suspend fun transferIn(transfer: CreateInvestTransferInOrder) {
        withErrorHandler(errorHandler) { apiHelper.investServices.transferIn(items = transfer.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads only what requestMyInvests last stored.
     */
    fun observeBccInvest(): Flow<BccInvestModel> = daoHelper.bccInvestDao.observe()

    /**
     * Reads only the offers saved by requestInvestsPapers.
     */
    fun observePapersOffers(): Flow<List<InvestPaperOfferModel>> = daoHelper.investAllPapersDao.observe()

}
