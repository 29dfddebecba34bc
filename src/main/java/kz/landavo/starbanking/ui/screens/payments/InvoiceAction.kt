/*
 * Marker type for actions passed to PaymentInvoiceBehavior.onActionClicked. It declares no
 * members.
 */
package kz.landavo.starbanking.ui.screens.payments

interface InvoiceAction
