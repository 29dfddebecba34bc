package kz.landavo.starbanking.ui.screens.product.details.moneybox.history

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

/**
 * A navigation action whose fragment getter builds a new history fragment from the stored launcher
 * each time it is read.
 */
class MoneyboxHistoryScreen(val launcher: MoneyboxHistoryLauncher): NavAction {
    override val fragment: Fragment get() {
        return MoneyboxHistoryFragment.newInstance(launcher)
    }
}
