/*
 * Builds the confirmation and result rows for a payment from the service's parameter descriptions,
 * and collects the values to send. Parameters typed "IN" and "OUT" show the held iin and fio, and
 * parameters typed "NO" become input fields from the fields factory. Built rows are cached in the
 * rows subject, where empty means "not built yet". setParamsValues fills resultParams, which
 * observeResultRows and getParamsForPay then read, so it must run before them.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationActionRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentFieldsFactory
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatModel
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle

class FioOnlineCheck(
    serviceId: String,
    val paymentRepeatModel: PaymentRepeatModel? = null
) : NoOnlineCheck(serviceId),
    OnlineCheck {

    /**
     * fio and iin are read each time rows or params are built, so set them before those calls; a
     * null value shows as an empty string.
     */
    var fio: String? = null
    var iin: String? = null

    private val paymentsUseCase: PaymentUseCase get() = getInjector().paymentUseCase

    private val paymentFieldsFactory: PaymentFieldsFactory get() = getInjector().paymentFieldsFactory

    /**
     * createDefault makes every new subscriber first receive empty, which starts a build in
     * observeConfirmationRows; later a present value replays the cached list.
     */
    val rows: BehaviorSubject<Optional<List<PaymentConfirmationItemDvo>>>
            = BehaviorSubject.createDefault(Optional.empty())

    /**
     * Filled only by setParamsValues and keyed by parameter name; it stays empty until that call
     * completes.
     */
    val resultParams: MutableMap<String, String> = mutableMapOf()

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> =
        rows.flatMap { optional ->
            if (optional.isPresent()) {
                // The cached list is emitted as a single item.
                optional
                    .get()
                    .toObservable()
            } else {
                // Builds the rows and pushes them into [rows]; the list itself arrives with the next emission
                paymentsUseCase
                    .observeServiceDetails(serviceId)
                    .first(Optional.empty())
                    .filterOutOptional()
                    .doOnSuccess {
                        // "IN" parameters show iin and "OUT" parameters show fio; other types are
                        // skipped here.
                        val headerRows = it.parameters
                            .filter { it.type == "IN" || it.type == "OUT" }
                            .map { model ->
                                PaymentConfirmationRowDvo(
                                    title = model.description,
                                    value = if (model.type == "IN")
                                        iin.orEmpty() else fio.orEmpty()
                                )
                            }

                        // "NO" parameters become input fields prefilled from the repeat model's
                        // params; editing is turned off when that model carries a regularId.
                        val actionRows = it.parameters
                            .filter { it.type == "NO" }
                            .map { model ->
                                PaymentConfirmationActionRowDvo(
                                    paymentFieldsFactory.create(
                                        param = model,
                                        showDivider = false,
                                        params = paymentRepeatModel?.params ?: mapOf(),
                                        canEditable = paymentRepeatModel?.regularId == null,
                                        serviceCode = this@FioOnlineCheck.serviceId,
                                    )
                                )
                            }

                        // Pushing a present value makes rows emit again, so flatMap takes the
                        // cached branch and delivers the list; this branch's own stream is
                        // filtered to emit nothing.
                        rows.next = (headerRows + actionRows).optional()
                    }
                    .toObservable()
                    .map { emptyList<PaymentConfirmationItemDvo>() }
                    .filter { false }
            }
        }

    /**
     * Setting empty makes active subscribers rebuild, with the current fio and iin.
     */
    override fun resetConfirmationRows() {
        rows.next = Optional.empty()
    }

    /**
     * A read-only view of the same parameters in which "NO" values come from resultParams, so they
     * are empty until setParamsValues has run.
     */
    override fun observeResultRows(): Observable<List<PaymentConfirmationItemDvo>> {
        return paymentsUseCase
            .observeServiceDetails(serviceId)
            .first(Optional.empty())
            .map { it.get() }
            .map {
                val headerRows = it.parameters
                    .filter { it.type == "IN" || it.type == "OUT" }
                    .map { model ->
                        PaymentConfirmationRowDvo(
                            title = model.description,
                            value = if (model.type == "IN")
                                iin.orEmpty() else fio.orEmpty()
                        ) as PaymentConfirmationItemDvo
                    }

                val actionRows = it.parameters
                    .filter { it.type == "NO" }
                    .map { model ->
                        PaymentConfirmationRowDvo(
                            title = model.description,
                            value = resultParams[model.parameter].orEmpty()
                        ) as PaymentConfirmationItemDvo
                    }

                (headerRows + actionRows)
            }
            .toObservable()
    }

    /**
     * Header values go in first and the caller's map goes in after, so a caller key overrides the
     * same name: an "IN" param "iin" gives iin "123", and result {"iin":"9"} leaves "9".
     */
    override fun setParamsValues(result: Map<String, String>): Completable =
        paymentsUseCase
            .observeServiceDetails(serviceId)
            .first(Optional.empty())
            .map { it.get() }
            .doOnSuccess {
                val headerRows = it.parameters
                    .filter { it.type == "IN" || it.type == "OUT" }
                    .map { model ->
                        model.parameter to
                                if (model.type == "IN") iin.orEmpty() else fio.orEmpty()
                    }

                // Clearing first drops values left over from an earlier call.
                resultParams.clear()
                resultParams.putAll(headerRows.toMap())
                resultParams.putAll(result)
            }
            .toCompletable()

    /**
     * Hands out a new map, so changes the caller makes don't reach resultParams.
     */
    override fun getParamsForPay(): Single<Map<String, String>> =
        mutableMapOf<String, String>()
            .apply { putAll(resultParams) }
            .toSingle()
}
