/*
 * Navigation action whose fragment getter creates a new AcceleratorCreateFragment from the
 * launcher on each read.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class AcceleratorCreateScreen(val launcher: AcceleratorCreateLauncher) : NavAction {
    override val fragment: Fragment get() = AcceleratorCreateFragment.newInstance(launcher)
}
