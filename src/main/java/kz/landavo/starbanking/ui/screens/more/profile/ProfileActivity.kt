/*
 * Hosts the profile screen in a StrongActivity, passing savedInstanceState to
 * createFragmentIfNotExists, whose block puts a new ProfileFragment in place.
 */
package kz.landavo.starbanking.ui.screens.more.profile

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ProfileActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState){
            replaceFragment(ProfileFragment.newInstance())
        }
    }
}
