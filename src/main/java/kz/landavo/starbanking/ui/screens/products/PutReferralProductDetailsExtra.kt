/*
 * Writes the same extra as PutProductDetailsExtra: a PRODUCT_DETAILS DetailsLauncher around the
 * given launcher, under "extra_product".
 */
package kz.landavo.starbanking.ui.screens.products

import android.content.Intent
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncherType
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher

internal class PutReferralProductDetailsExtra(private val launcher: ProductDetailsLauncher) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The key and type match PutProductDetailsExtra, so a receiver cannot tell which of the
        // two built the intent.
        intent.putExtra(
            "extra_product",
            DetailsLauncher(
                type = DetailsLauncherType.PRODUCT_DETAILS,
                productDetailsLauncher = launcher
            )
        )
    }
}
