/*
 * Runs special-account API calls through withErrorHandler with the injected errorHandler: one
 * reads the FAQ list from the FAQ service, and the other sends an account-opening request to the
 * special accounts service.
 */
package kz.landavo.starbanking.domain.useCase

import javax.inject.Inject

import kz.landavo.starbanking.data.ApiHelper
import kz.landavo.starbanking.data.api.services.faq.FaqDto
import kz.landavo.starbanking.data.api.services.products.OpenAccountRequest
import kz.landavo.startbanking.core.ErrorHandler
import kz.landavo.startbanking.core.withErrorHandler

class SpecialAccountUseCase @Inject constructor(
    val apiHelper: ApiHelper,
    val errorHandler: ErrorHandler,
) {

    /**
     * Returns an empty list when the wrapped result's reason or its questions are null, so callers
     * never receive null.
     */
    suspend fun requestFaq() : List<FaqDto> {
        return withErrorHandler(errorHandler) {
            apiHelper.faqService.getEpvFaq()
        }
        .reason
        ?.questions
        .orEmpty()
    }

    /**
     * The request is sent as a map built by toMap(), and the service result is discarded.
     */
    suspend fun openAccount(request: OpenAccountRequest) {
        withErrorHandler(errorHandler) {
            apiHelper.specialAccountsService.openEpvAccount(request.toMap())
        }
    }
}
