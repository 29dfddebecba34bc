/*
 * Runs two Visa alias calls through withErrorHandler with the injected errorHandler:
 * cardChangeAlias takes an account id, and deleteAlias takes no arguments.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject

import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class VisaAliasUseCase @Inject constructor(
    private val apiHelper: ApiHelper,
    private val errorHandler: ErrorHandler,
) {

    suspend fun cardChangeAlias(
        accountId: Long
    ) {
        // The service result is discarded, so callers only learn that withErrorHandler has
        // returned.
        withErrorHandler(errorHandler) {
            apiHelper.visaAliasService.cardChangeAlias(accountId = accountId)
        }
    }

    suspend fun deleteAlias() {
        withErrorHandler(errorHandler) {
            apiHelper.visaAliasService.deleteAlias()
        }
    }

}
