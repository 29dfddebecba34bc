/*
 * A navigation action that returns a new InvestBagFragment each time fragment is read.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.bag

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class InvestBagScreen() : NavAction {
    override val fragment: Fragment get() = InvestBagFragment()
}
