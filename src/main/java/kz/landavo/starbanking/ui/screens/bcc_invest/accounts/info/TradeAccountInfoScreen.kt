package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.info

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class TradeAccountInfoScreen(
    val l: TradeAccountInfoFragment.Launcher?
) : NavAction {

    // No fragment can be built without a launcher
    override val fragment: Fragment? get() {
        val l = this.l ?: return null
        // A non-null launcher always produces a new fragment instance.
        return TradeAccountInfoFragment(l)
    }
}
