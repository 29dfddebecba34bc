/*
 * Tags list items with the view type that the adapter switches on.
 */
package kz.landavo.starbanking.ui.widgets.pickers.currency

interface CurrencyAdapterItem {
    val typeCurrencyAdapterItem: Int
    companion object {
        const val ITEM_CURRENCY = 1
    }
}
