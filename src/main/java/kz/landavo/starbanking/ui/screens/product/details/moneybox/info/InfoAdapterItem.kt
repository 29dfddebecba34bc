/*
 * Gives list entries a view type; ITEM_INFO is the only one defined.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.info

interface InfoAdapterItem {
  val typeExchangeInfoAdapterItem: Int

  companion object {
    const val ITEM_INFO = 1
  }
}
