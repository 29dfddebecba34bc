/*
 * Adds extension functions on Screens.Moneybox, each building one moneybox screen object from the
 * launcher or string it is given. Callers use them to get a destination without building the
 * screen classes themselves.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.MoneyBoxScreen
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.MoneyboxFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create.AcceleratorCreateLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create.AcceleratorCreateResultScreen
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.create.AcceleratorCreateScreen
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.AcceleratorEditFragment
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.AcceleratorEditScreen
import kz.landavo.starbanking.ui.screens.product.details.moneybox.history.MoneyboxHistoryLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.history.MoneyboxHistoryScreen
import kz.landavo.starbanking.ui.screens.product.details.moneybox.information.MoneyboxInformationScreen
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher

/**
 * The launcher is nullable here, unlike in the other factories, and it goes to MoneyBoxScreen
 * unchanged.
 */
fun Screens.Moneybox.details(launcher: MoneyboxFragment.Launcher?) = MoneyBoxScreen(launcher)

fun Screens.Moneybox.history(launcher: MoneyboxHistoryLauncher) = MoneyboxHistoryScreen(launcher)

fun Screens.Moneybox.info(launcher: RequisitesLauncher) = MoneyboxInformationScreen(launcher)

/**
 * This factory takes a plain moneybox string instead of a launcher object.
 */
fun Screens.Moneybox.result(moneybox: String) = AcceleratorCreateResultScreen(moneybox)

/**
 * Creation uses the standalone AcceleratorCreateLauncher type.
 */
fun Screens.Moneybox.createAccelerator(launcher: AcceleratorCreateLauncher) =
    AcceleratorCreateScreen(launcher)

/**
 * Editing uses the Launcher nested in AcceleratorEditFragment.
 */
fun Screens.Moneybox.editAccelerator(launcher: AcceleratorEditFragment.Launcher) =
    AcceleratorEditScreen(launcher)
