/*
 * Extension functions on the Screens.Products, Screens.Products.Settings and Screens.Main
 * receivers each build and return a new screen object from their arguments, so callers reach these
 * screens through those receivers rather than through constructors.
 */
package kz.landavo.starbanking.ui.screens

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.add_product.AddProductScreen
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountFragment
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountScreen
import kz.landavo.starbanking.ui.screens.add_product.add_card.AddCardScreen
import kz.landavo.starbanking.ui.screens.add_product.add_deposit.AddDepositScreen
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.wallet.PaySettingsFragment

fun Screens.Products.addProduct() = AddProductScreen()

fun Screens.Products.addCards() = AddCardScreen()

/**
 * When the caller passes no launcher, a fresh AddAccountLauncher built with its default
 * constructor is handed to AddAccountScreen.
 */
fun Screens.Products.addAccount(
    launcher: AddAccountFragment.AddAccountLauncher = AddAccountFragment.AddAccountLauncher()
) = AddAccountScreen(launcher)

fun Screens.Products.addDeposit() = AddDepositScreen()

/**
 * Unlike its siblings, this one has no default launcher, so one must be supplied.
 */
fun Screens.Products.Settings.paySettings(launcher: ProductSettingsLauncher) = PaySettingsFragment(launcher)

fun Screens.Main.main() = MainScreen()

fun Screens.Main.transfers() = TransferMainScreen()

fun Screens.Main.payments() = PaymentMainScreen()

fun Screens.Main.cashback() = CashbackMainScreen()

fun Screens.Main.more() = MoreMainScreen()
