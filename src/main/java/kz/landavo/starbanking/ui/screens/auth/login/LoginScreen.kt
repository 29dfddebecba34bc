/*
 * Wraps a LoginLauncher as a navigation action; each read of fragment builds a new LoginFragment.
 */
package kz.landavo.starbanking.ui.screens.auth.login

import androidx.fragment.app.Fragment

import kz.landavo.startbanking.core.navigation.NavAction

class LoginScreen(val launcher: LoginLauncher) : NavAction {
    override val fragment: Fragment get() = LoginFragment.newInstance(launcher)
}
