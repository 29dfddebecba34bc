/*
 * Holds the data for one expired cashback row: title, spent amount, an optional cashback amount, a
 * card mask and optional image requests. Its type code is always `EXPIRED_CASHBACK_ITEM`.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.details

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.images.ImageLoader

data class ExpiredCashbackDvo(
    override val id: Long,
    val title: String,
    val amount: Amount,
    val cashback: Amount?,
    val mask: String,
    val icon: ImageLoader.RequestBuilder? = null,
    val psys: ImageLoader.RequestBuilder? = null
) : ExpiredCashbackItem {

    override val typeExpiredCashbackItem: Int
        get() = ExpiredCashbackItem.EXPIRED_CASHBACK_ITEM
}
