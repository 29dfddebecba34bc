package kz.landavo.starbanking.ui.widgets.convert.behaviors

/**
 * DB is input currency
 */
interface InputCurrency {
    /**
     * Each call emits the new currency to that side's observers.
     */
    fun setCurrencyDb(newCurrency: String)
    fun setCurrencyCr(newCurrency: String)
}
