/*
 * Adds the dynamic CVV onboarding to the Screens.Products.Settings group as a fresh navigation
 * action.
 */
package kz.landavo.starbanking.ui.screens.product.details.boardings

import kz.landavo.starbanking.Screens
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.Products.Settings.dynamicCvvBoarding(): NavAction = DynamicCvvBoardingScreen()
