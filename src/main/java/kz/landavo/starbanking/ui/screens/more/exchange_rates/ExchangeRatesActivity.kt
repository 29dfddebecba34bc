/*
 * Hosts the exchange-rate screen as a container activity. On creation it passes the saved state to
 * createFragmentIfNotExists, whose block installs a new ExchangeRatesFragment.
 */
package kz.landavo.starbanking.ui.screens.more.exchange_rates

import android.os.Bundle

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ExchangeRatesActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ExchangeRatesFragment.newInstance())
        }
    }
}
