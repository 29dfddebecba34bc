/*
 * Tags each list item with one of three type codes that the adapter switches on.
 */
package kz.landavo.starbanking.ui.screens.payments.history

interface PaymentHistoryAdapterItem {
   val typePaymentHistoryAdapterItem: Int

   companion object {
      const val TITLE_ITEM = 1
      const val HISTORY_ITEM = 2
      const val TRANSFER_HISTORY_ITEM = 3
   }
}
