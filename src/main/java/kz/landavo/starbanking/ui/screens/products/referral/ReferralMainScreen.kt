/*
 * Builds the intent that opens the product details activity for the referral product, handing it a
 * launcher that carries the referral details and statements behaviors.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.content.Context
import android.content.Intent

import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncherType
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.utils.extension.createNewActivityIntent
import kz.landavo.startbanking.core.navigation.NavAction

class ReferralMainScreen : NavAction {
   /**
    * Opens the product details screen with the referral details and statements behaviors
    */
   override fun getActivity(context: Context): Intent {
            // A fresh launcher and fresh behaviors are built on every call, so each intent carries
            // its own instances.
            val launcher = ProductDetailsLauncher(0L,
                    ReferralDetailsBehavior(),
                    ReferralStatementsBehavior())
            return context.createNewActivityIntent(ProductDetailsActivity::class) {
                // The extra is stored under the literal key "extra_product", so whatever reads it
                // back must use the same string.
                putExtra("extra_product",
                        DetailsLauncher(DetailsLauncherType.PRODUCT_DETAILS, launcher))
            }
   }
}
