/*
 * Hosts the notification settings screen: on creation it passes the saved state to a helper whose
 * block places a new NotificationsFragment in the activity.
 */
package kz.landavo.starbanking.ui.screens.more.notifications

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class NotificationsActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(NotificationsFragment.newInstance())
        }
    }
}
