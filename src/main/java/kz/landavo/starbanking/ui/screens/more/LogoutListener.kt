/*
 * Builds a VmAction that takes the app callback's session-out intent, puts AuthLauncher(false)
 * under "extra_launcher", and starts it from the given activity.
 */
package kz.landavo.starbanking.ui.screens.more

import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.auth.AuthLauncher

fun onLogout() = VmAction { activity ->
    val intent = activity.getInjector().starbankingAppCallback.sessionOutIntent(activity)
    intent.putExtra("extra_launcher", AuthLauncher(false))
    activity.startActivity(intent)
}
