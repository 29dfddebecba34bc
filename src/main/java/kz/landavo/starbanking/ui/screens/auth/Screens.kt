/*
 * Extension factories on Screens.Auth that wrap launchers in navigation actions: login builds a
 * LoginScreen, and authFlow builds an AuthScreenFlow that restarts the task.
 */
package kz.landavo.starbanking.ui.screens.auth

import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.screens.auth.login.LoginLauncher
import kz.landavo.starbanking.ui.screens.auth.login.LoginScreen
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.Auth.login(launcher: LoginLauncher): NavAction {
    return LoginScreen(launcher)
}

fun Screens.Auth.authFlow(launcher: AuthLauncher): NavAction {
    return AuthScreenFlow(launcher)
}
