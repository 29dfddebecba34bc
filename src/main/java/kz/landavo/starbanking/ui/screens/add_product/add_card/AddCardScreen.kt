/*
 * A navigation action that gives a new AddCardFragment each time its fragment is read.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class AddCardScreen : NavAction {
    override val fragment: Fragment get() {
        return AddCardFragment.newInstance()
    }
}
