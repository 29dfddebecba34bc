/*
 * Maps the transfer key to a TransferScreen built from the launcher.
 */
package kz.landavo.starbanking.ui.screens.transfers

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.transfers.request.TransferScreen

fun Screens.Transfers.transfer(launcher: TransferLauncher) = TransferScreen(launcher)
