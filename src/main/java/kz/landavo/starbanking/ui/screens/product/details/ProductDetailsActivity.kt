/*
 * Opens the screen chosen by the DetailsLauncher in the intent as the router's new root screen.
 */
package kz.landavo.starbanking.ui.screens.product.details

import android.os.Bundle
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists

class ProductDetailsActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // If the extra is missing, no root screen is set.
            intent.getParcelableExtra<DetailsLauncher>(DetailsLauncher.EXTRA_PRODUCT)
                ?.let {
                    when (it.type) {
                        DetailsLauncherType.PRODUCT_DETAILS -> {
                            // PRODUCT_DETAILS and JUNIOR_CABINET both open product details and
                            // need a non-null productDetailsLauncher; a null one throws here.
                            router.newRootScreen(Screens.productDetail(it.productDetailsLauncher!!))
                        }

                        DetailsLauncherType.MONEYBOX_CREATE -> {
                            // MONEYBOX_CREATE ignores productDetailsLauncher, so it may be null.
                            router.newRootScreen(Screens.moneyBoxCategory())
                        }

                        DetailsLauncherType.JUNIOR_CABINET -> {
                            router.newRootScreen(Screens.productDetail(it.productDetailsLauncher!!))
                        }
                    }
                }
        }
    }
}
