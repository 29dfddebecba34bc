/*
 * Common row contract for both filter lists: a view-type code and a Long id.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

interface ExchangeFilterAdapterItem {
    companion object {
        const val TYPE_ITEM = 1
    }
    val typeExchangeFilterAdapterItem: Int
    val id: Long
}
