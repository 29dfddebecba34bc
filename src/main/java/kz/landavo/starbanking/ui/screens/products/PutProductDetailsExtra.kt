/*
 * Intent block that stores a DetailsLauncher of type PRODUCT_DETAILS, wrapping the given launcher,
 * under the key "extra_product".
 */
package kz.landavo.starbanking.ui.screens.products

import android.content.Intent
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncherType
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher

internal class PutProductDetailsExtra(private val launcher: ProductDetailsLauncher) : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // The receiving screen must read the same "extra_product" key. DetailsLauncher has to be a
        // type that putExtra accepts.
        intent.putExtra(
            "extra_product",
            DetailsLauncher(
                type = DetailsLauncherType.PRODUCT_DETAILS,
                productDetailsLauncher = launcher
            )
        )
    }
}
