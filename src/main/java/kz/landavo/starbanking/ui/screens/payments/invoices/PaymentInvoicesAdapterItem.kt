/*
 * Common type of every row in the invoices list. Each implementation reports one of these tags,
 * and the adapter maps the tag to a holder, so the values must stay distinct.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

interface PaymentInvoicesAdapterItem {

    val typePaymentInvoicesAdapter: Int

    companion object {
        const val PAYMENT_INVOICE = 1
        const val INCOMING_TRANSFER = 2
        const val INCOMING_TRANSFER_MT = 3
        const val INCOME_PREF_RATE = 4
        const val REFERRA_ACT = 5
        const val CREDIT = 6
        const val REPAYMENT_REPORT = 7
        const val MONEY_REQUEST = 8
    }

}
