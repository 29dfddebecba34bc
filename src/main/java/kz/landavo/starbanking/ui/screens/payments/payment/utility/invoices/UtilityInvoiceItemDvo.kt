/*
 * Holds one invoice's display fields; the fragment draws each one as an inflated row view.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoices

import java.util.Date

class UtilityInvoiceItemDvo(
    val id: String,
    val number: String,
    val amount: String,
    val count: Int = 0,
    val date: Date? = null,
    val dateToPay: Date? = null,
    val desc: String = ""
)
