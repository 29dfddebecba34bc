/*
 * Defines a repeat-payment strategy as an optional prefilled model plus a Completable action to
 * run; Empty supplies neither.
 */
package kz.landavo.starbanking.ui.screens.payments.repeat

import io.reactivex.Completable

interface PaymentRepeatBehavior {
    val paymentRepeatModel: PaymentRepeatModel?
    fun execute(): Completable

    class Empty : PaymentRepeatBehavior {
        override val paymentRepeatModel: PaymentRepeatModel? = null

        /**
         * Completes at once and does nothing.
         */
        override fun execute(): Completable {
            return Completable.complete()
        }
    }
}
