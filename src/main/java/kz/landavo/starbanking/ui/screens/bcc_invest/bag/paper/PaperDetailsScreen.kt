/*
 * Navigation action that builds a new PaperDetailsFragment with the launcher arguments on each
 * access, or yields null when the launcher is null.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag.paper

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.startbanking.core.navigation.NavAction

class PaperDetailsScreen(
    val launcher: PaperDetailsFragment.Launcher?
) : NavAction {

    override val fragment: Fragment?
        get() {
            val fragment = PaperDetailsFragment()
            return fragment.launcher(launcher ?: return null)
        }
}
