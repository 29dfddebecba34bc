/*
 * Holds whether payment may proceed and whether balance failed.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

data class PaymentValidationDvo(
    val isValid: Boolean,
    val isBalanceError: Boolean
)
