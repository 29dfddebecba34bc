/*
 * Navigation action that builds a new result fragment carrying moneyboxName each time fragment is
 * read.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class AcceleratorCreateResultScreen(val moneyboxName: String) : NavAction {
    override val fragment: Fragment get() = AcceleratorCreateResultFragment.newInstance(moneyboxName)
}
