/*
 * Turns info items into list rows. Each item's type picks the holder, and only ITEM_INFO is
 * accepted. After the base bind, each holder is told whether its row is first or last.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.info

import android.view.ViewGroup

import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class ExchangeInfoAdapter : StrongAdapter<InfoAdapterItem>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<InfoAdapterItem> {
    return when (viewType) {
      InfoAdapterItem.ITEM_INFO -> ExchangeInfoViewHolder(parent) as ViewHolder<InfoAdapterItem>
      else -> throw RuntimeException("$viewType is not supported yet")
    }
  }

  override fun onBindViewHolder(holder: ViewHolder<InfoAdapterItem>, position: Int) {
    super.onBindViewHolder(holder, position)
    // With a single item both flags are true, since position 0 equals itemCount - 1.
    holder.bindShadow(position == 0, position == itemCount - 1)
  }

  override fun getItemViewType(position: Int): Int {
    return items[position].typeExchangeInfoAdapterItem
  }
}
