/*
 * Starts the product sections settings screen from whichever StrongActivity invokes this function
 * object.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.products.settings.ProductsSectionsActivity
import kz.landavo.starbanking.utils.extension.startNewActivity

internal object OnSettingsClickAction : Function1<StrongActivity, Unit> {
    override fun invoke(strongActivity: StrongActivity) {
        // The target is given as a class, so the extension builds the start request from that type
        // alone, with no extras.
        strongActivity.startNewActivity(ProductsSectionsActivity::class)
    }
}
