/*
 * Turns an online check response into payment confirmation rows and into the parameters sent to
 * pay. observeConfirmationRows builds the rows from response.params and response.info the first
 * time, stores them in the rows subject, and lets the subject emit them, so later subscribers get
 * the stored list. amountToPay and getParamsForPay read response directly.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.check.kazahtelekom

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.payment.check.NoOnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.check.OnlineCheck
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.request.PaymentFieldsFactory
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

class KazahtelekomOnlineCheck(
    serviceId: String,
    val response: CheckOnlineResponse
) : NoOnlineCheck(serviceId), OnlineCheck {

    /**
     * An empty Optional means the rows are not built yet; once a list is stored, each new
     * subscriber receives it directly.
     */
    val rows = BehaviorSubject.createDefault(Optional.empty<List<PaymentConfirmationItemDvo>>())

    /**
     * Looked up through getInjector() on every read, like paymentFieldsFactory, rather than held
     * in a field.
     */
    val paymentUseCase: PaymentUseCase
        get() = getInjector().paymentUseCase

    val paymentFieldsFactory: PaymentFieldsFactory
        get() = getInjector().paymentFieldsFactory

    /**
     * Only a debt of exactly 0.0 becomes null, while 1500.0 stays 1500.0.
     */
    override val amountToPay: Double? get() {
        return if (response.debt == 0.0) {
            null
        } else {
            response.debt
        }
    }

    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        // flatMap runs again when the subject receives the built list, and the inner stream drops
        // its own emission, so subscribers see the list once, through the subject.
        return rows.flatMap {
            if (it.isPresent) {
                it.get().toObservable()
            } else {
                val result = mutableListOf<PaymentConfirmationItemDvo>()
                result.addAll(response.params.map { PaymentConfirmationRowDvo(it.description, it.value) })
                response.info?.let {
                    // The divider is added whenever info is non-null, even if it holds no lines.
                    result += PaymentConfirmationDivider()
                    it.forEach {
                        // Only the first and last pieces are kept: "Period:March" gives "Period"
                        // and "March", "a:b:c" drops "b", and text without a colon is both name
                        // and value.
                        val items = it.text.split(":").toList()
                        if (items.isNotEmpty()) {
                            val name = items.firstOrNull().orEmpty()
                            val value = items.lastOrNull().orEmpty()
                            result += PaymentConfirmationRowDvo(name, value)
                        }
                    }
                }
                // Built rows are cached in the subject, which then emits them
                result.toObservable()
                    .doOnNext { rows.onNext(result.optional()) }
                    .filter { false }
            }

        }
    }

    override fun getParamsForPay(): Single<Map<String, String>> {
        val result = mutableMapOf<String, String>()
        // Only params with order "OUT" are sent, and a repeated name keeps its later value.
        result.putAll(response.params.filter { it.order == "OUT" }.map { it.name to it.value })
        // Put after the params, so it overrides any OUT param also named ANSWER.
        result.put("ANSWER", response.answer)
        return result.toSingle()
    }
}
