/*
 * An immutable row for the info adapter: a title, an optional detail title and the answer text,
 * typed as ITEM_EXCHANGE_INFO.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

class ExchangeInfoItemDvo(
    val title: String,
    val detailTitle: String,
    val detailDescription: String
) : ExchangeInfoAdapterItem {
    override val typeExchangeInfoAdapterItem = ExchangeInfoAdapterItem.ITEM_EXCHANGE_INFO
}
