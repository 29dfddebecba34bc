/*
 * Lets each implementer allow income payments by default, or override to turn them off.
 */
package kz.landavo.starbanking.ui.screens.payments

interface IncomeInvoicePaymentsTab {
    fun allowIncomePayments() = true
}
