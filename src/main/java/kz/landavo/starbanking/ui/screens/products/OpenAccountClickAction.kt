/*
 * Click action that starts AddProductActivity from the given activity through the startNewActivity
 * extension, passing only the target class and no extra block.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.add_product.AddProductActivity
import kz.landavo.starbanking.utils.extension.startNewActivity

internal object OpenAccountClickAction : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        activity.startNewActivity(
            activityClass = AddProductActivity::class
        )
    }
}
