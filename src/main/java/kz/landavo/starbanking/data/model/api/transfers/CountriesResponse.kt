/*
 * Passes a success flag and the country list on to the Response base constructor.
 */
package kz.landavo.starbanking.data.model.api.transfers

import kz.landavo.starbanking.repository.remote.Response

class CountriesResponse(
        success: Boolean,
        val countries: List<CountryDto>) : Response<Any>(success, countries)
