/*
 * Navigation action that opens the trade account info screen, building a new fragment each time
 * the property is read.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.info

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class TradeAccountInfoScreen(
    val launcher: TradeAccountInfoFragment.Launcher?
) : NavAction {

    // No fragment can be built without a launcher
    override val fragment: Fragment? get() {
        val launcher = this.launcher ?: return null
        return TradeAccountInfoFragment(launcher)
    }
}
