/*
 * Screens a DetailsLauncher can route to; they are parcelled by name.
 */
package kz.landavo.starbanking.ui.screens.product.details

enum class DetailsLauncherType {
    PRODUCT_DETAILS,
    MONEYBOX_CREATE,
    JUNIOR_CABINET
}
