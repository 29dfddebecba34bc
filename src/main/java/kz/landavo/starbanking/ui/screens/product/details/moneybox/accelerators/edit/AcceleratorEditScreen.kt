package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit

import androidx.fragment.app.Fragment

import kz.landavo.startbanking.core.navigation.NavAction

class AcceleratorEditScreen(val launcher: AcceleratorEditFragment.Launcher) : NavAction {

    /**
     * Each call builds a new fragment that carries the same launcher.
     */
    override val fragment: Fragment get() = AcceleratorEditFragment(launcher)
}
