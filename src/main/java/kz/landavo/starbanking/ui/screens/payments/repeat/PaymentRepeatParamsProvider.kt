/*
 * Picks the repeat behavior that matches a repeat request and wraps it in a Single for
 * asynchronous callers.
 */
package kz.landavo.starbanking.ui.screens.payments.repeat

import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.HistoryPaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.InvoicePaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple.TemplatePaymentRepeatBehavior
import kz.landavo.starbanking.utils.extension.toSingle

class PaymentRepeatParamsProvider {

    /**
     * @param request Запрос повтора
     */
    fun createProvider(
        request: PaymentRepeatRequest?,
        isRegular: Boolean = false
    ): Single<PaymentRepeatBehavior> {
        // The checks run in order, so a template or regular id wins over a transaction id, and a
        // transaction id wins over an invoice id. A null request, or one with none of these ids,
        // falls through to Empty. Example: templateId=null, regularId=5, transactionId=9 picks the
        // template behavior.
        val behavior = when {
            request?.templateId != null || request?.regularId != null -> TemplatePaymentRepeatBehavior(
                request.templateId,
                request.regularId,
                isRegular
            )
            request?.transactionId != null -> HistoryPaymentRepeatBehavior(
                request.transactionId,
                request.serviceId
            )
            request?.invoiceId != null -> InvoicePaymentRepeatBehavior(
                request.invoiceId,
                request.serviceId
            )
            else -> PaymentRepeatBehavior.Empty()
        }
        // Emits the chosen behavior as a single value.
        return behavior.toSingle()
    }
}
