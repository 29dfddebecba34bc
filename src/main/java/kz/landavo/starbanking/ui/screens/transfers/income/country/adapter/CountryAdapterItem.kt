/*
 * Row contract for the country list: each item reports its view type.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.country.adapter

interface CountryAdapterItem {
    val typeCountryAdapterItem: Int

    companion object {
        const val COUNTRY_ITEM = 1
    }
}
