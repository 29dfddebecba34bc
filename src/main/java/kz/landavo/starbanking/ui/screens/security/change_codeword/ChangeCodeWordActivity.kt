/*
 * Hosts the code-word change screen by placing ChangeCodeWordFragment in this activity, with the
 * saved state passed along when the activity is recreated.
 */
package kz.landavo.starbanking.ui.screens.security.change_codeword

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ChangeCodeWordActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ChangeCodeWordFragment.newInstance())
        }
    }
}
