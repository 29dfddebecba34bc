/*
 * Declares the contract for loading the list of transfer countries.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.transfers.CountryDto

interface CountryUseCase {
    fun getCountries(): Single<List<CountryDto>>
}
