/*
 * Loads currencies for a country code by taking the first remote response, unwrapping its
 * currencies list and passing errors through handleErrors.
 */
package kz.landavo.starbanking.usecases.transfers

import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class CurrencyUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : CurrencyUseCase {
    override fun currencies(countryCode: String) = remoteRepository.getCurrencies(countryCode).firstOrError()
        .map { it.currencies }
        .handleErrors(errorHandlerHelper)
}
