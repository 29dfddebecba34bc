/*
 * Exposes the notify screen as a navigation action built from the given launcher.
 */
package kz.landavo.starbanking.ui.screens.notify

import kz.landavo.starbanking.Screens
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.notify(launcher: NotifyLauncher): NavAction = NotifyScreens(launcher)
