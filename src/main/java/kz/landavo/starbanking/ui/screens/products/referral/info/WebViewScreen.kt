/*
 * Wraps a Launcher and builds a new WebViewFragment through newInstance each time fragment is
 * read, without declaring its own screenKey.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class WebViewScreen(val launcher: WebViewFragment.Launcher) : NavAction {

    override val fragment: Fragment get() {
        return WebViewFragment.newInstance(launcher)
    }
}
