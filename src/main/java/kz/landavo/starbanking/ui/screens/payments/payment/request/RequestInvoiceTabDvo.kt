/*
 * Tab data with a service id and a title, shown as the screen's tabs.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.request

class RequestInvoiceTabDvo(val serviceId: String, val title: String)
