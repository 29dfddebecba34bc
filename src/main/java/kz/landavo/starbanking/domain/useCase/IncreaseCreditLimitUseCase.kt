/*
 * Runs credit-limit requests against the credit-limit service, with each call wrapped in the
 * shared error handler.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject
import kz.landavo.starbanking.common.models.Amount
import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class IncreaseCreditLimitUseCase @Inject constructor(
    val apiHelper: ApiHelper,
    val errorHandler: ErrorHandler
) {

    suspend fun checkPermissionForIncrease(): Boolean {
        withErrorHandler(errorHandler) {
            apiHelper.creditLimit.allowRequest()
        }

        // The response of allowRequest is not inspected, so true is returned whenever
        // withErrorHandler returns normally.
        return true
    }

    suspend fun changeCreditLimit(amount: Amount, contract: String): String = withErrorHandler(errorHandler) {
        // The Amount is sent as a Double, and a null reason becomes an empty string.
        val response = apiHelper.creditLimit.change(amount = amount.toDouble(), contract = contract)
        response.reason ?: ""
    }
}
