/*
 * Navigation entry that yields a fresh deposit list fragment each time its fragment property is
 * read.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class AddDepositScreen : NavAction {

    override val fragment: Fragment get() {
        return AddDepositFragment.newInstance()
    }
}
