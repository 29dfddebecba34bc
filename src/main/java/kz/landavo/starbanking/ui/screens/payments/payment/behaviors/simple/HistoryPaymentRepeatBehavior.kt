/*
 * Prepares a repeat of a past payment by loading the transaction's status and turning its first
 * reason entry into a PaymentRepeatModel. paymentRepeatModel is null until execute has completed,
 * so read it only afterwards. Lookup errors and an empty reason list both end in an empty result,
 * not a failed Completable.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.behaviors.simple

import io.reactivex.Completable
import kz.landavo.starbanking.data.model.api.payments.TransactionDetails
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatBehavior
import kz.landavo.starbanking.ui.screens.payments.repeat.PaymentRepeatModel
import kz.landavo.starbanking.usecases.payments.MakePaymentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.toSingle

class HistoryPaymentRepeatBehavior(
    val transactionId: Long,
    val serviceId: String
) : PaymentRepeatBehavior {

    private val makePaymentUseCase: MakePaymentUseCase get() = getInjector().makePaymentUseCase

    private var _paymentRepeatModel: PaymentRepeatModel? = null

    override val paymentRepeatModel: PaymentRepeatModel? get() = _paymentRepeatModel

    override fun execute(): Completable {
        return makePaymentUseCase
            .getTransactionStatus(transactionId)
            .map { response ->
                response.reason
                    .firstOrNull()
                    .optional()
            }
            .onErrorResumeNext {
                // Errors from the status request become an empty result, so execute still
                // completes.
                Optional.empty<TransactionDetails>().toSingle()
            }
            .map { optional ->
                if (optional.isNotPresent()) Optional.empty<PaymentRepeatModel>()
                else {
                    // Missing params or payService become an empty map or string, and the service
                    // id comes from the transaction, not from the constructor's serviceId.
                    val details = optional.get()

                    PaymentRepeatModel(
                        amount = Amount(details.amount),
                        title = null,
                        params = details.params.orEmpty(),
                        serviceId = details.payService.orEmpty(),
                        serviceLogo = details.logoImg
                    ).optional()
                }
            }
            .doOnSuccess { _paymentRepeatModel = it.getIfNull() }
            .toCompletable()
    }
}
