/*
 * Pairs an entered value with its row and id for requestInvoice and onDataChanges.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

class RequestInvoiceRowResult(val id: String, val row: PaymentInvoiceRowDvo, val value: String)
