/*
 * Navigation action that resolves the exchange-rate screen to an explicit Intent for
 * ExchangeRatesActivity.
 */
package kz.landavo.starbanking.ui.screens.more.exchange_rates

import android.content.Context
import android.content.Intent

import kz.landavo.startbanking.core.navigation.NavAction

class ExchangeRatesScreenFlow : NavAction {

    override fun getActivity(context: Context): Intent {
        return Intent(context, ExchangeRatesActivity::class.java)
    }
}
