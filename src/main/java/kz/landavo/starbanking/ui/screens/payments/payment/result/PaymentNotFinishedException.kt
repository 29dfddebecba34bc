/*
 * Strong exception for an unfinished payment, carrying an optional message.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import kz.landavo.starbanking.usecases.exceptions.StrongException

class PaymentNotFinishedException(override val message: String?) : StrongException()
