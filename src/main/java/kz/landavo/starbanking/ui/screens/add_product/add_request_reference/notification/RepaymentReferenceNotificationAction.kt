/*
 * Carries one string payload through code that expects an InvoiceAction.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_request_reference.notification

import kz.landavo.starbanking.ui.screens.payments.InvoiceAction

class RepaymentReferenceNotificationAction(
    val data: String
) : InvoiceAction
