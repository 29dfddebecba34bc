/*
 * A single filter row. It always reports TYPE_ITEM, and selected is mutable so it can change in
 * place.
 */
package kz.landavo.starbanking.ui.screens.exchange.filter

class ExchangeFilterDvo(
        override val id: Long,
        val currency: String = "",
        val title: String,
        var selected: Boolean
) : ExchangeFilterAdapterItem {

    companion object {
        const val ALL = 0L
        const val MAIN = 1L
        const val BY_CURRENCY = 2L
    }

    override val typeExchangeFilterAdapterItem: Int
        get() = ExchangeFilterAdapterItem.TYPE_ITEM
}
