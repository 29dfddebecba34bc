/*
 * Navigation target for the fund details screen: it gives no fragment when the launcher is null,
 * otherwise a details fragment carrying that launcher.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests.details

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.startbanking.core.navigation.NavAction

class InvestDetailsScreen(val launcher: InvestDetailsFragment.Launcher?) : NavAction {
    override val fragment: Fragment? get() {
        return InvestDetailsFragment().launcher(launcher ?: return null)
    }
}
