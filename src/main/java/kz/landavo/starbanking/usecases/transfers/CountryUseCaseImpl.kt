/*
 * Supplies the country list for transfers. When the countries field holds a value it answers from
 * that field. Otherwise it takes the first remote country response, unwraps its countries and
 * routes failures through handleErrors.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.transfers.CountryDto
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class CountryUseCaseImpl(
    private val remoteRepository: RemoteRepository,
    private val errorHandlerHelper: ErrorHandlerHelper
) : CountryUseCase {

    private var countries: List<CountryDto>? = null

    override fun getCountries() = countries?.let {
        Single.just(it)
    } ?: remoteRepository.getCountries().map { it.countries }.firstOrError()
        .handleErrors(errorHandlerHelper)

}
