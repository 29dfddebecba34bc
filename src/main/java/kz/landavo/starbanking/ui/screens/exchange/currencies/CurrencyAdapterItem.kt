/*
 * Marks rows of the currency list adapter by an integer view type.
 */
package kz.landavo.starbanking.ui.screens.exchange.currencies

interface CurrencyAdapterItem {
    fun getTypeCurrencyAdapterItem(): Int

    companion object {
        const val CURRENCY_ITEM = 1
    }
}
