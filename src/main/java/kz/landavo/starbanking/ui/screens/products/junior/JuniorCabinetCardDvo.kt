/*
 * Holds one junior card row: the name, pan and amount shown by juniorCardAdapter, plus its id and
 * a HomeItemDvo product.
 */
package kz.landavo.starbanking.ui.screens.products.junior

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

class JuniorCabinetCardDvo(
    val id: Long,
    val amount: Amount,
    val name: String,
    val pan: String,
    val product: HomeItemDvo
) : IAdapterItem
