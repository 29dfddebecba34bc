/*
 * A deprecated activity that only hosts ContactsFragment; ContactsScreenFlow opens it through an
 * explicit Intent.
 */
package kz.landavo.starbanking.ui.screens.more.contacts

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

@Deprecated("Use router and ContactsScreen")
class ContactsActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is placed through createFragmentIfNotExists, which is given the saved state
        // so it can tell a fresh start from a recreation.
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(ContactsFragment.newInstance())
        }
    }
}
