/*
 * Declares the contract for loading the currencies available for a country.
 */
package kz.landavo.starbanking.usecases.transfers

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.transfers.CurrencyDto

interface CurrencyUseCase {
    fun currencies(countryCode: String): Single<List<CurrencyDto>>
}
