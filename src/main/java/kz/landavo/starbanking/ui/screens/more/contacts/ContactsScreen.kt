/*
 * A router action that builds a new ContactsFragment each time fragment is read.
 */
package kz.landavo.starbanking.ui.screens.more.contacts

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class ContactsScreen : NavAction {
    override val fragment: Fragment get() {
        return ContactsFragment()
    }
}
