/*
 * Builds the settings fragment on each read of fragment by passing the stored launcher to
 * ProductSettingsFragment.newInstance.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import androidx.fragment.app.Fragment

import kz.landavo.startbanking.core.navigation.NavAction

/**
 * Navigation action to Product Settings screen.
 */
class ProductSettingsScreen(
    val launcher: ProductSettingsLauncher
) : NavAction {

    override val fragment: Fragment get() {
        return ProductSettingsFragment.newInstance(launcher)
    }
}
