/*
 * Navigation action whose fragment getter builds a new InvestFondFragment on every access.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.invests

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class InvestFondScreen : NavAction {
    override val fragment: Fragment get() = InvestFondFragment()
}
