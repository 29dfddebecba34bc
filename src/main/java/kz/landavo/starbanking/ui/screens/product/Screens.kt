/*
 * Adds a settings entry to Screens.Products that wraps the given ProductSettingsLauncher in a new
 * ProductSettingsScreen each time it is called.
 */
package kz.landavo.starbanking.ui.screens.product

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsScreen

fun Screens.Products.settings(launcher: ProductSettingsLauncher) =
    ProductSettingsScreen(launcher)
