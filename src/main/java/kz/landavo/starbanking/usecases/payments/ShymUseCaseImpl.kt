/*
 * Wraps remote calls that load ticket types, person types and tariffs for a service code. Each
 * call casts the response's reason field to the expected response type, drops null entries and
 * sends errors through handleErrors. The tariff lookup falls back to a catalogue call when the
 * first request fails.
 */
package kz.landavo.starbanking.usecases.payments

import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.api.payments.GetTicketTypeResponse
import kz.landavo.starbanking.data.model.api.payments.ShymGetPersonTypeResponse
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffAllResponse
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffResponse
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors
import kz.landavo.starbanking.utils.localizer.Localizer

class ShymUseCaseImpl(
        private val remoteRepository: RemoteRepository,
        private val errorHandlerHelper: ErrorHandlerHelper
) : ShymUseCase {

    /**
     * Returns an empty list when reason is not a GetTicketTypeResponse or has no ticket list. For
     * the code "PARKOVKA_SHYM", every ticket's name is replaced with the localized day string.
     * Other codes keep names as received.
     */
    override fun getTicketType(serviceCode: String): Single<List<GetTicketTypeResponse.TicketType>> {
        return remoteRepository.getTicketType(serviceCode)
                .map { response ->
                    (response.reason as? GetTicketTypeResponse)
                            ?.ticketType
                            ?.mapNotNull { ticketType ->
                                if (serviceCode == "PARKOVKA_SHYM")
                                    ticketType?.copy(name = Localizer.getString(R.string.day))
                                else
                                    ticketType
                            }.orEmpty()
                }
                .handleErrors(errorHandlerHelper)
    }

    /**
     * The mapNotNull lambda returns each entry unchanged, so it only removes nulls. A reason of
     * another type gives an empty list.
     */
    override fun shymGetPersonType(serviceCode: String): Single<List<ShymGetPersonTypeResponse.PersonType>> {
        return remoteRepository.shymGetPersonType(serviceCode)
                .map { response ->
                    (response.reason as? ShymGetPersonTypeResponse)
                            ?.personType
                            ?.mapNotNull { personType ->
                                return@mapNotNull personType
                            }.orEmpty()
                }
                .handleErrors(errorHandlerHelper)
    }

    override fun shymGetTariff(personTypeId: Long?, poolId: Long?, projId: Long?, ticketTypeId: Long?, validDate: String, serviceCode: String): Single<List<ShymGetTariffResponse.Tariff>> {
        return remoteRepository.shymGetTariff(personTypeId, poolId, projId, ticketTypeId, validDate)
                .map { response ->
                    (response.reason as? ShymGetTariffResponse)!!
                            .tariff.orEmpty()
                            .mapNotNull { tariff ->
                                return@mapNotNull tariff
                            }
                }
                .onErrorResumeNext {
                    // The fallback ignores the four ids and queries by serviceCode and validDate
                    // alone. Groups are flattened and nulls dropped at both levels: groups [[a,
                    // null], [b]] yield [a, b]. If this call also fails, handleErrors receives
                    // that error.
                    remoteRepository.shymGetTariffAll(serviceCode, validDate)
                            .map { response ->
                                (response.reason as? ShymGetTariffAllResponse)
                                        ?.tariff!!
                                        .mapNotNull { tariff ->
                                            return@mapNotNull tariff?.tariff
                                        }
                                        .flatten()
                                        .mapNotNull { tariff ->
                                            return@mapNotNull tariff
                                        }
                            }
                }
                .handleErrors(errorHandlerHelper)
    }

}
