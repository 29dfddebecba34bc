/*
 * Online check for Shymbulak-type services, built from the check response and the user's entered
 * rows. Confirmation rows come from the service's parameter descriptions: TICKT and PTKL ids are
 * resolved to names through ShymUseCase lookups, and other parameters are shown as entered. Result
 * rows reuse these rows through NoOnlineCheck. getParamsForPay turns the same ids, the response
 * answer and the response params into the payment map, while navigation is inherited unchanged.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check

import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.utils.Optional

import java.util.Date
import java.util.TimeZone

import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.common.utils.toStringDate
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse
import kz.landavo.starbanking.data.model.api.payments.GetTicketTypeResponse
import kz.landavo.starbanking.data.model.api.payments.ShymGetPersonTypeResponse
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.usecases.payments.ShymUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional

class ShymbulakOnlineCheck(
    serviceId: String,
    val response: CheckOnlineResponse,
    val rows: Map<String, String>
) : NoOnlineCheck(serviceId) {

    /**
     * Both getters resolve the injector again on each access instead of holding a use case.
     */
    private val paymentsUseCase: PaymentUseCase get() = getInjector(this).getPaymentUseCase()
    private val shymUseCase: ShymUseCase get() = getInjector(this).shymUseCase()

    /**
     * Blocks on the ticket-type list for the service and matches TICKT by numeric id. A missing
     * key, a non-numeric id, no match or a failed fetch all end in the catch and yield null.
     */
    private fun getTicket(): GetTicketTypeResponse.TicketType? =
        try {
                rows["TICKT"]?.let { ticketId ->
                    shymUseCase.getTicketType(serviceId)
                        .blockingGet()
                        .firstOrNull { it.ticketTypeId == ticketId.toLong() }
                }!!
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /**
     * Same lookup for PTKL against the person-type list, with the same null outcomes.
     */
    private fun getPerson(): ShymGetPersonTypeResponse.PersonType? =
        try {

                rows["PTKL"]?.let { personTypeId ->
                    shymUseCase.shymGetPersonType(serviceId)
                        .blockingGet()
                        .firstOrNull { it.personTypeId == personTypeId.toLong() }
                }!!

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    override val amountToPay: Double? get() = response.amount

    /**
     * Each emitted service details value becomes one row per parameter, in parameter order. The
     * ticket and person lookups block inside map on whatever thread emits the details.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> =
        paymentsUseCase.observeServiceDetails(serviceId)
            .filterOutOptional()
            .map { details ->
                details.parameters.map { param ->
                    when (param.parameter) {
                        "TICKT" ->
                            PaymentConfirmationRowDvo(
                                title = param.description,
                                value = getTicket()?.name.orEmpty()
                            )

                        "PTKL" ->
                            PaymentConfirmationRowDvo(
                                title = param.description,
                                value = "${getPerson()?.name} (${getPerson()?.description})"
                            )

                        else -> {
                            // Any other parameter must be present in rows, since a missing key
                            // throws inside map and the stream ends with an error.
                            PaymentConfirmationRowDvo(
                                title = param.description,
                                value = rows[param.parameter]!!
                            )
                        }
                    }
                }
            }

    override fun getParamsForPay(): Single<Map<String, String>> {
        // getPerson runs here, blocking, when the method is called rather than on subscription.
        val typeId = getPerson()?.personTypeId
        val question: Single<Optional<Long>> =
            if (typeId == null && serviceId == OnlineCheckFactoryImpl.PARKOVKA_SHYM) {
                shymUseCase.shymGetPersonType(serviceId)
                    .map { list -> list.first().personTypeId.optional() }
            } else {
                Single.just(typeId.optional())
            }
        val ticketId = rows["TICKT"]
        val ticket: Single<Optional<Long>> =
            if (ticketId != null) {
                // Unlike getTicket, this uses toLongOrNull, so a non-numeric id gives no match and
                // TICKT is left out instead of failing.
                shymUseCase.getTicketType(serviceId)
                    .map { list -> list.firstOrNull { it.ticketTypeId == ticketId.toLongOrNull() }?.ticketTypeId.optional() }
            } else {
                Single.just((null as Long?).optional())
            }

        return question
            .flatMap { personTypeId -> ticket.map { ticketTypeId ->
                mutableMapOf<String, String>().apply {
                    response.answer?.let { answer -> put("ANSWER", answer) }
                    put("KOLUS", "1")
                    // PTKL and TICKT are added only when getIfNull returns non-null.
                    personTypeId.getIfNull()?.let { put("PTKL", it.toString()) }
                    ticketTypeId.getIfNull()?.let { put("TICKT", it.toString()) }
                    put("SERVICE_CODE", serviceId)
                    if (serviceId == OnlineCheckFactoryImpl.PARKOVKA_SHYM) {
                        put("VDATE", Date().toStringDate(timeZone = TimeZone.getDefault()))
                    }
                    // Added last, so a response param whose name matches an earlier key such as
                    // KOLUS replaces that value.
                    response.params.forEach { param -> put(param.name, param.value) }
                }
            } }
    }

    override fun useOnlyConfirmationRowsFromOnlineCheck(): Boolean = true
}
