/*
 * Screens extension factories that return navigation actions: product details for a given
 * launcher, and the moneybox category screen with no arguments.
 */
package kz.landavo.starbanking.ui.screens.product.details

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.product.details.moneybox.categories.MoneyboxCategoriesScreen
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.productDetail(launcher: ProductDetailsLauncher): NavAction {

    return ProductDetailScreen(launcher)


}

fun Screens.moneyBoxCategory(): NavAction {
    return MoneyboxCategoriesScreen()
}
