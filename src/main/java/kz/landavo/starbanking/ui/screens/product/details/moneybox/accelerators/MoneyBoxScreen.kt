package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class MoneyBoxScreen(val l: MoneyboxFragment.Launcher?) : NavAction {
    override fun getFragment(): Fragment? {
        // A null launcher yields no fragment.
        return l?.let { MoneyboxFragment(it) }
    }
}
