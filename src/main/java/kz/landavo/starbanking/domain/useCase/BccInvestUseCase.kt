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

class BccInvestUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val saveEntityHelper: SaveEntityHelper,
    private val daoHelper: DaoHelper,
    private val errorHandler: ErrorHandler
) {

    suspend fun requestMyInvests(): BccInvestModel {
        // Only the save runs inside runInTransaction. The network call finishes first, and its
        // result is then written in one transaction.
        val bccInvestResponse = withErrorHandler(errorHandler) { apiHelper.getInvestServices().getAccounts() }
        return daoHelper.runInTransaction {
            saveMyInvests(saveEntityHelper, bccInvestResponse)
        }
    }

    suspend fun requestInvestsPapers(): List<InvestPaperOfferModel> {
        val allPapersResponse = withErrorHandler(errorHandler) { apiHelper.getInvestServices().getAllPapers() }
        // Each paper DTO goes to saveInvestsPapers, and the index argument is ignored. Clearing
        // investAllPapersDao is passed in as onEndFunction.
        return saveEntityHelper.saveListInTransaction(
            entityListProvider = allPapersResponse.paperList,
            saveFunction = { _, dto -> saveInvestsPapers(saveEntityHelper, dto) },
            onEndFunction = { _, _, _ -> daoHelper.investAllPapersDao.deleteAll() }
        )
    }


    suspend fun requestPapersTransactions(start: Calendar, end: Calendar): List<PapersTransactionResponse.TransactionDto> {
        val transactionsResponse = withErrorHandler(errorHandler) {
            // Both bounds are formatted with the pattern ddMMyyyy: day, month and four-digit year,
            // with no separators.
            apiHelper.getInvestServices().getPapersTransaction(
                start = start.simpleFormat("ddMMyyyy"),
                end = end.simpleFormat("ddMMyyyy")
            )
        }
        // A missing transactions list is returned as an empty list, not null.
        return transactionsResponse.transactions ?: emptyList()
    }

    suspend fun requestFondsTransactions(start: Calendar, end: Calendar, id: String): List<FondsTransactionDto.TransactionDto> {
        val transactionsResponse = withErrorHandler(errorHandler) {
            // The id parameter is sent as fondCode.
            apiHelper.getInvestServices().getFondsTransaction(
                fondCode = id,
                start = start.simpleFormat("ddMMyyyy"),
                end = end.simpleFormat("ddMMyyyy")
            )
        }
        return transactionsResponse.transactions ?: emptyList()
    }

    suspend fun orderPaper(buyOrder: CreateInvestPaperBuyOrder) {
        withErrorHandler(errorHandler) { apiHelper.getInvestServices().buyPapers(params = buyOrder.toMap()) }
        // An exception from this refresh is caught and printed, so once the buy call has returned,
        // a failed refresh does not make the method throw. The other order and transfer methods
        // below follow the same pattern.
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun orderFond(buyOrder: CreateInvestFondBuyOrder) {
        withErrorHandler(errorHandler) { apiHelper.getInvestServices().buyFond(params = buyOrder.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun sellPaper(sellOrder: CreateInvestPaperSellOrder) {
        withErrorHandler(errorHandler) { apiHelper.getInvestServices().sellPapers(params = sellOrder.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun transferOut(outTransfer: CreateInvestTransferOutOrder) {
        withErrorHandler(errorHandler) { apiHelper.getInvestServices().transferOut(params = outTransfer.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun transferIn(transfer: CreateInvestTransferInOrder) {
        withErrorHandler(errorHandler) { apiHelper.getInvestServices().transferIn(params = transfer.toMap()) }
        try {
            requestMyInvests()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This emits whatever requestMyInvests last saved, including after each order or transfer
     * refresh.
     */
    fun observeBccInvest(): Flow<BccInvestModel> = daoHelper.bccInvestDao.observe()

    fun observePapersOffers(): Flow<List<InvestPaperOfferModel>> = daoHelper.investAllPapersDao.observe()

}
