/*
 * Hosts the password-change screen by placing a ChangePasswordFragment, built around a new
 * ChangePwdLauncher, through createFragmentIfNotExists and replaceFragment.
 */
package kz.landavo.starbanking.ui.screens.security.change_password

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ChangePasswordActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ChangePasswordFragment(ChangePwdLauncher()))
        }
    }
}
