/*
 * Models the referral row of the products list: an amount plus a progress flag, typed REFERRAL,
 * with every instance sharing id 1L.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem

class ReferralProductsAdapterItem(
    val amount: Amount,
    val progress: Boolean
) : ProductsAdapterItem {

    override val typeProductsAdapterItem = ProductsAdapterItem.REFERRAL
    override val id = 1L
}
