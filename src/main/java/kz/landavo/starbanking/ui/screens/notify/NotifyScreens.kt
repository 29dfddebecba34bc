/*
 * Navigation action that builds a new NotifyFragment with the given launcher each time the
 * fragment is read.
 */
package kz.landavo.starbanking.ui.screens.notify

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class NotifyScreens(private val launcher: NotifyLauncher) : NavAction {
    override val fragment: Fragment get() = NotifyFragment(launcher)
}
