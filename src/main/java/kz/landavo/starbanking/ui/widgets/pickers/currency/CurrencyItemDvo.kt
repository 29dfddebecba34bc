/*
 * One currency row. isSelected is mutable so that the selection can change in place.
 */
package kz.landavo.starbanking.ui.widgets.pickers.currency

data class CurrencyItemDvo(
    val currency: String,
    var isSelected: Boolean
) : CurrencyAdapterItem{
    override val typeCurrencyAdapterItem: Int
        get() = CurrencyAdapterItem.ITEM_CURRENCY
}
