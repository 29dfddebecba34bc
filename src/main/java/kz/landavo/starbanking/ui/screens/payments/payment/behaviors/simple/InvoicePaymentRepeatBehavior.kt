/*
 * Looks up one invoice by its numeric id in the first list emitted by the payment use case and
 * turns it into a repeat model. The model is held in a field that the repeat screen reads after
 * execute completes. Until execute finishes, or when no invoice matches, paymentRepeatModel stays
 * null.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import io.reactivex.Completable
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatModel
import kz.landavo.starbanking.usecases.payments.PaymentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

/**
 * Реализация для инвойса, которая находит инвойс по [invoiceId]. Из него уже собираются данные для платежа
 * Поиск инвойса осуществляется из [PaymentUseCase.observeInvoices]
 */
class InvoicePaymentRepeatBehavior(val invoiceId: Long, val serviceId: String) :
    PaymentRepeatBehavior {

    /**
     * Resolved from the injector on every access rather than stored in the instance.
     */
    private val paymentUseCase: PaymentUseCase
        get() = getInjector().paymentUseCase

    private var _paymentRepeatModel: PaymentRepeatModel? = null

    override val paymentRepeatModel: PaymentRepeatModel?
        get() = _paymentRepeatModel

    /**
     * Здесь происходит поиск инвойса, в котором [kz.landavo.starbanking.data.model.entity.payments.PaymentInvoiceModel.id] равен [invoiceId]
     */
    override fun execute(): Completable {
        return paymentUseCase.observeInvoices()
            .map {
                // Invoice ids are strings, so an id that does not parse as a Long never matches
                // and that invoice is skipped.
                it.firstOrNull { it.id.toLongOrNull() == invoiceId }.optional()
            }
            .take(1)
            .map {
                if (it.isNotPresent()) {
                    return@map Optional.empty<PaymentRepeatModel>()
                }

                val invoice = it.get()

                PaymentRepeatModel(
                    amount = Amount(invoice.amountToPay),
                    title = null,
                    params = invoice.parameters.map { it.code to it.value }.toMap() ?: mapOf(),
                    serviceId = serviceId,
                    serviceLogo = invoice.logoImg
                ).optional()
            }
            .doOnNext { _paymentRepeatModel = it.getIfNull() }
            .ignoreElements()
    }
}
