/*
 * Navigation action that builds a new ProductDetailsFragment for its launcher each time fragment
 * is read.
 */
package kz.landavo.starbanking.ui.screens.product.details

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class ProductDetailScreen(
    val launcher: ProductDetailsLauncher
) : NavAction {


    override val fragment: Fragment get() = ProductDetailsFragment(launcher)


}
