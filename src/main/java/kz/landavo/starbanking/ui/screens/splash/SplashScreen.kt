/*
 * Navigation action that builds a fresh SplashFragment for the given push data on each fragment
 * request.
 */
package kz.landavo.starbanking.ui.screens.splash

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.push.PushData
import kz.landavo.startbanking.core.navigation.NavAction

class SplashScreen(val data: PushData?) : NavAction {

    override val fragment: Fragment get() {
        return SplashFragment(data)
    }
}
