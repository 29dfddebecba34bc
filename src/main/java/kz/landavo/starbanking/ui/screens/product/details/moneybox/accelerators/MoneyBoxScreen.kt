/*
 * A navigation action that builds a MoneyboxFragment from its launcher, and returns no fragment
 * when the launcher is null.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class MoneyBoxScreen(val launcher: MoneyboxFragment.Launcher?) : NavAction {
    override val fragment: Fragment? get() {
        return launcher?.let { MoneyboxFragment(it) }
    }
}
