package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class MoneyBoxScreen(val l: MoneyboxFragment.Launcher?) : NavAction {
    override val fragment: Fragment? get() {
        // A null launcher yields no fragment.
        return l?.let { MoneyboxFragment(it) }
    }
}
