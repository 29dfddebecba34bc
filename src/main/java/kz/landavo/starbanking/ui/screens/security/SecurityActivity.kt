/*
 * Hosts the security settings screen by placing a SecurityFragment through replaceFragment,
 * wrapped in createFragmentIfNotExists with the saved state.
 */
package kz.landavo.starbanking.ui.screens.security

import android.os.Bundle

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class SecurityActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState){
            this.replaceFragment(SecurityFragment.newInstance())
        }
    }
}
