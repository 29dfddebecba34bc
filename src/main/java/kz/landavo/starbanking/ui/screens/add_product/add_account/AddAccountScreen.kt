/*
 * Defines a navigation action that builds a new AddAccountFragment from its launcher each time the
 * fragment property is read.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account

import androidx.fragment.app.Fragment

import kz.landavo.startbanking.core.navigation.NavAction

class AddAccountScreen(val launcher: AddAccountFragment.AddAccountLauncher) : NavAction {
    override val fragment: Fragment
        get() = AddAccountFragment(launcher)
}
