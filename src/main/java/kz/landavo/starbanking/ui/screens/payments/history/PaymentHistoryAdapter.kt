/*
 * Turns typed items into title, history or transfer rows that share one click callback, then flags
 * history and transfer rows whose neighbours differ in type, so both ends of each same-type run
 * are marked.
 */
package kz.landavo.starbanking.ui.screens.payments.history

import android.view.ViewGroup
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem.Companion.HISTORY_ITEM
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem.Companion.TITLE_ITEM
import kz.landavo.starbanking.ui.screens.payments.history.PaymentHistoryAdapterItem.Companion.TRANSFER_HISTORY_ITEM

class PaymentHistoryAdapter(
      val onItemClicked: (PaymentHistoryAdapterItem) -> Unit
) : StrongAdapter<PaymentHistoryAdapterItem>() {

   /**
    * Unknown view types go to throwUnsupportedType instead of producing a holder.
    */
   override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder<PaymentHistoryAdapterItem> {
      return when (viewType) {
         TITLE_ITEM -> PaymentHistoryTitleViewHolder(viewGroup) as ViewHolder<PaymentHistoryAdapterItem>
         HISTORY_ITEM -> PaymentHistoryViewHolder(viewGroup, onItemClicked) as ViewHolder<PaymentHistoryAdapterItem>
         TRANSFER_HISTORY_ITEM -> TransferHistoryViewHolder(viewGroup, onItemClicked) as ViewHolder<PaymentHistoryAdapterItem>
         else -> throwUnsupportedType(viewType)
      }
   }

   override fun onBindViewHolder(holder: ViewHolder<PaymentHistoryAdapterItem>, position: Int) {
      super.onBindViewHolder(holder, position)

      val currentItemType = getItemViewType(position)

      // Title rows stop after the base bind, and only history and transfer rows get flags.
      if (currentItemType != HISTORY_ITEM && currentItemType != TRANSFER_HISTORY_ITEM) return

      // A missing neighbour at either end becomes null, so the first and last rows count as group
      // edges.
      val topItemType = if (position == 0) null else getItemViewType(position - 1)
      val bottomItemType = if (position + 1 < this.items.size) getItemViewType(position + 1) else null

      // Example: types 1,2,2,3 give position 1 (true,false), position 2 (false,true) and position
      // 3 (true,true).
      holder.bindShadow(
            topItemType == null || topItemType != currentItemType,
            bottomItemType == null || bottomItemType != currentItemType
      )
   }

   override fun getItemViewType(position: Int): Int = items[position].typePaymentHistoryAdapterItem
}
