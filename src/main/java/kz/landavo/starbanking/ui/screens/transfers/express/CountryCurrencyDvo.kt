/*
 * Holds a currency list and the selected one, if any.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

data class CountryCurrencyDvo(
    val selectedCurrency: String?,
    val currencyList: List<String>,
)
