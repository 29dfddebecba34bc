/*
 * Adds a factory to Screens.EpvSpecialAccounts that returns a new NewEpvSpecialAccountScreen.
 */
@file:JvmName("NewEpvSpecialAccountFragmentKt")

package kz.landavo.starbanking.ui.screens.add_product.special

import kz.landavo.starbanking.Screens

fun Screens.EpvSpecialAccounts.create(): NewEpvSpecialAccountScreen = NewEpvSpecialAccountScreen()
