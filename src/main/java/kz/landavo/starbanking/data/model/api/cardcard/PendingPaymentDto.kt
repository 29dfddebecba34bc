/*
 * Gson model of one pending instalment purchase: its amounts, fee, cashback and counts of paid and
 * remaining payments, all nullable.
 */
package kz.landavo.starbanking.data.model.api.cardcard

data class PendingPaymentDto(
    val name: String? = null,
    val buyAmount: Double? = null,
    val installmentsAmount: Double? = null,
    val toPay: Double? = null,
    val time: String? = null,
    val date: String? = null,
    val fee: Double? = null,
    val cashback: Double? = null,
    val paymentsLeft: Int? = null,
    val paymentsPaid: Int? = null
)
