/*
 * Starts ProductDetailsActivity with request code 475. PutProductDetailsExtra is the intent block,
 * so the given launcher is written into the intent before the start.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.utils.extension.startNewActivity

internal class OpenProductDetailsAction(private val launcher: ProductDetailsLauncher) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        // Any result handling tied to this launch has to compare against this same code, 475.
        activity.startNewActivity(
            activityClass = ProductDetailsActivity::class,
            requestCode = 475,
            block = PutProductDetailsExtra(launcher)
        )
    }
}
