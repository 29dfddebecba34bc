/*
 * Navigation action whose fragment getter builds a new NewEpvSpecialAccountFragment each time it
 * is read.
 */
package kz.landavo.starbanking.ui.screens.add_product.special

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class NewEpvSpecialAccountScreen : NavAction {
    override val fragment: Fragment get() = NewEpvSpecialAccountFragment()
}
