/*
 * Navigation action that builds a TradeAccountsFragment from the launcher it stores.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts

import androidx.fragment.app.Fragment

import kz.landavo.startbanking.core.navigation.NavAction

class TradeAccountsScreen(val launcher: TradeAccountsFragment.Launcher) : NavAction {
    /**
     * Because this is a getter, each read constructs a new fragment.
     */
    override val fragment: Fragment get() {
        return TradeAccountsFragment(launcher)
    }
}
