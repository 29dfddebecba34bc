/*
 * Defines exchange info rows; the type value selects the view holder in ExchangeInfoAdapter.
 */
package kz.landavo.starbanking.ui.screens.exchange.info

interface ExchangeInfoAdapterItem {

    companion object {
        const val ITEM_EXCHANGE_INFO = 1
    }

    val typeExchangeInfoAdapterItem: Int
}
