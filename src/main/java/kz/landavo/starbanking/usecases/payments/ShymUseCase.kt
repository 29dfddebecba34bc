/*
 * Declares lookups for ticket types, person types and tariffs, each keyed by a service code and
 * returning its list as a Single.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.payments.GetTicketTypeResponse
import kz.landavo.starbanking.data.model.api.payments.ShymGetPersonTypeResponse
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffResponse

interface ShymUseCase {
    fun getTicketType(serviceCode: String): Single<List<GetTicketTypeResponse.TicketType>>

    fun shymGetPersonType(serviceCode: String): Single<List<ShymGetPersonTypeResponse.PersonType>>

    /**
     * The four id filters are nullable, while validDate and serviceCode are required.
     */
    fun shymGetTariff(
        personTypeId: Long?,
        poolId: Long?,
        projId: Long?,
        ticketTypeId: Long?,
        validDate: String,
        serviceCode: String
    ): Single<List<ShymGetTariffResponse.Tariff>>
}
