/*
 * Holds the string codes that name an invoice action's type; the incoming transfer row sends
 * TYPE_ACCEPT or TYPE_REJECT.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

@Retention(AnnotationRetention.RUNTIME)
annotation class InvoiceActionType {

    companion object {
        const val TYPE_ACCEPT = "TYPE_ACCEPT"
        const val TYPE_REJECT = "TYPE_REJECT"
        const val TYPE_REJECT_MT = "TYPE_REJECT_MT"
        const val TYPE_REVIEW = "TYPE_REVIEW"
    }

}
