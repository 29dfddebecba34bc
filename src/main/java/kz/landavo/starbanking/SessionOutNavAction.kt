/*
 * Navigation action whose intent comes from the injected app callback's sessionOutIntent for the
 * given context, possibly null.
 */
package kz.landavo.starbanking

import android.content.Context
import android.content.Intent
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.startbanking.core.navigation.NavAction

class SessionOutNavAction : NavAction {
    override fun getActivity(context: Context): Intent? {
        return getInjector().starbankingAppCallback.sessionOutIntent(context)
    }
}
