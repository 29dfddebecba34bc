package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices

/**
 * One line of the payer's details above the bills (number, address, the provider's parameters).
 */
data class UtilityInvoiceRowDvo(
    val title: String,
    val value: String
)
