/*
 * Opens the exchange filter bottom sheet when the fragment's filter menu item is tapped.
 */
package kz.landavo.starbanking.ui.screens.exchange

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.exchange.filter.ExchangeFilterBottomSheet

class ExchangeViewModel: StrongViewModel() {

    fun onFilterClick() {
        withActivity { ExchangeFilterBottomSheet.start(it) }
    }
}
