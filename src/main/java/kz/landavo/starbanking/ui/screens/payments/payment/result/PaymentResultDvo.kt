/*
 * Holds everything the payment result screen shows: an optional status, detail rows, check items
 * and action buttons.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo

data class PaymentResultDvo(
    val status: PaymentResultStatusDvo?,
    val rows: List<PaymentConfirmationItemDvo>,
    val checks: List<PaymentResultChecksItemDvo>,
    val actions: List<PaymentResultActionItemDvo>
)
