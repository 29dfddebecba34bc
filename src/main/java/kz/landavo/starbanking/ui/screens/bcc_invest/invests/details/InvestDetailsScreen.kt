package kz.landavo.starbanking.ui.screens.bcc_invest.invests.details

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.startbanking.core.navigation.NavAction

class InvestDetailsScreen(val l: InvestDetailsFragment.Launcher?) : NavAction {
    override fun getFragment(): Fragment? {
        // A null launcher gives no fragment, so nothing is opened.
        return (InvestDetailsFragment() as StrongFragment).launcher(l ?: return null)
    }
}
