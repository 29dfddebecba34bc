/*
 * A navigation action that opens the contacts screen as a separate activity, through an explicit
 * Intent for ContactsActivity.
 */
package kz.landavo.starbanking.ui.screens.more.contacts

import android.content.Context
import android.content.Intent
import kz.landavo.startbanking.core.navigation.NavAction

class ContactsScreenFlow : NavAction {
    override fun getActivity(context: Context): Intent = Intent(context, ContactsActivity::class.java)
}
