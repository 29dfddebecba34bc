/*
 * One InvoiceAction variant; as a data class, its equality compares all five fields.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction

data class PrefNotifyAction(
        val type: String,
        val id: Long,
        val transId: Long,
        val rate: Double,
        val amount: Double
) : InvoiceAction
