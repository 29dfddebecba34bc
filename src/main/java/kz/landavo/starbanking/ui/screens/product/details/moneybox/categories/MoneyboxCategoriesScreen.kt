/*
 * Navigation action whose fragment getter builds a new MoneyboxCategoriesFragment on every access.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.categories

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class MoneyboxCategoriesScreen : NavAction {
    override val fragment: Fragment get() = MoneyboxCategoriesFragment()
}
