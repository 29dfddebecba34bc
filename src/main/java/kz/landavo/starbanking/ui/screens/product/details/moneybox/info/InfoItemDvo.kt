/*
 * A plain info entry with title and detail texts; its type is always ITEM_INFO.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.info

class InfoItemDvo(
  val title: String,
  val detailTitle: String,
  val detailDescription: String
) : InfoAdapterItem {

  override val typeExchangeInfoAdapterItem: Int
    get() = InfoAdapterItem.ITEM_INFO
}
