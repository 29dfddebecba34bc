/*
 * A navigation action whose fragment getter builds a new ChangeLanguageFragment with the given
 * launcher on each access.
 */
package kz.landavo.starbanking.ui.screens.more.language

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class ChangeLanguageScreen(val launcher: LanguageLauncher) : NavAction {

    override val fragment: Fragment
        get() = ChangeLanguageFragment.newInstance(launcher)
}
