/*
 * InvoiceAction variant with a type and two Int fields, all compared by equality.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction

data class TransactWaitAction(
        val type: String,
        val accountCr: Int,
        val transactWait: Int
) : InvoiceAction
