/*
 * A navigation action that builds a new RequisitesFragment for the stored launcher on each read of
 * fragment, so repeated reads give distinct instances.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.information

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesFragment
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.startbanking.core.navigation.NavAction

class MoneyboxInformationScreen(
        private val requisitesLauncher: RequisitesLauncher
) : NavAction {
    override val fragment: Fragment get() = RequisitesFragment(
            requisitesLauncher
    )
}
