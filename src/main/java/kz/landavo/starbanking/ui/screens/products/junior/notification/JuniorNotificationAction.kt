/*
 * Wraps a string payload as an InvoiceAction, with data-class equality.
 */
package kz.landavo.starbanking.ui.screens.products.junior.notification

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction

data class JuniorNotificationAction(val data: String) : InvoiceAction
