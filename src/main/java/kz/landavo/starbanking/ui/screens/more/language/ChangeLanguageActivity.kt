/*
 * Hosts the language picker. The block that adds a ChangeLanguageFragment, built with a new
 * LanguageLauncher, runs through createFragmentIfNotExists, which is given the saved state.
 */
package kz.landavo.starbanking.ui.screens.more.language

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ChangeLanguageActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ChangeLanguageFragment.newInstance(LanguageLauncher()))
        }
    }
}
