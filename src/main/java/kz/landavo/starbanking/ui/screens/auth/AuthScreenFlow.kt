/*
 * Navigation action that opens AuthActivity with the launcher attached as an intent extra.
 */
package kz.landavo.starbanking.ui.screens.auth

import android.content.Context
import android.content.Intent
import kz.landavo.startbanking.core.navigation.NavAction

class AuthScreenFlow(val launcher: AuthLauncher) : NavAction {

    override fun getActivity(context: Context): Intent {
        return Intent(context, AuthActivity::class.java)
                .apply {
                    // These flags clear the existing task, so back navigation cannot return to
                    // earlier screens.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(AuthLauncher.LAUNCHER, launcher)
                }
    }
}
