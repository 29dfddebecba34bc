/*
 * Hosts the registration flow. After the base activity setup, it places a new RegistrationFragment
 * through replaceFragment, inside a createFragmentIfNotExists call that receives the saved state.
 */
package kz.landavo.starbanking.ui.screens.auth.registration

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class RegistrationActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(RegistrationFragment())
        }
    }
}
