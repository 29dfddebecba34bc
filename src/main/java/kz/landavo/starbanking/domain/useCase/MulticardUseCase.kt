/*
 * Calls the multicard service on ApiHelper and reduces each response to a plain value: account
 * strings, a reason string, or a list of CorrAccount entries. Each call runs inside
 * withErrorHandler with the injected ErrorHandler. The methods share no state and can be called in
 * any order.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject

import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.api.services.multicard.GetCorrBankAccResponse
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class MulticardUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val errorHandler: ErrorHandler,
) {
    suspend fun getAccLinkUnlink(cardIdn: String, operType: String): List<String> =
        withErrorHandler(errorHandler) {
            val accounts = apiHelper.multicardService.getAccLinkUnlink(cardIdn = cardIdn, operType = operType).accForLinkunlink.orEmpty()
            // Null entries and entries with a null account20 are both dropped, and a null list
            // from the service gives an empty result.
            accounts.mapNotNull { it?.account20 }
        }

    suspend fun cardLinkAcc(
        cardIdn: String,
        operType: String,
        accCode: String,
        valCode: String,
    ): String = withErrorHandler(errorHandler) {
        val response = apiHelper.multicardService.cardLinkAcc(
            cardIdn = cardIdn,
            operType = operType,
            accCode = accCode,
            valCode = valCode,
        )
        // A null reason throws here, inside the withErrorHandler block.
        response.reason!!
    }

    suspend fun getCorrBankAcc(valCode:String): List<GetCorrBankAccResponse.CorrAccount> =
        withErrorHandler(errorHandler) {
            val corrAccounts = apiHelper.multicardService.getCorrBankAcc(valCode = valCode).corrAccounts.orEmpty()
            corrAccounts.filterNotNull()
        }
}
