/*
 * Hosts the auth flow: when created, it reads an optional AuthLauncher from its intent and makes
 * the login screen the router's new root.
 */
package kz.landavo.starbanking.ui.screens.auth

import android.os.Bundle
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.auth.login.LoginLauncher

class AuthActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the launcher extra is absent, fast auth is shown by default.
        router.newRootScreen(Screens.Auth.login(LoginLauncher(launcher?.needFastAuthShow ?: true)))
    }

    private val launcher: AuthLauncher?
        get() = intent.getParcelableExtra(AuthLauncher.LAUNCHER)
}
