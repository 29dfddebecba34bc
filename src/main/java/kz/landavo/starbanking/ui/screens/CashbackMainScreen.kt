/*
 * Builds the Intent that opens MainActivity on the cashback tab.
 */
package kz.landavo.starbanking.ui.screens

import android.content.Context
import android.content.Intent
import kz.landavo.starbanking.R
import kz.landavo.startbanking.core.navigation.NavAction

class CashbackMainScreen : NavAction {
    override fun getActivity(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
            .apply { MainActivity.withNavigationArgs(R.id.main_navigation_cashback, false)(this) }
            .apply {
                // These flags are set even though clearTask is false, so launching this replaces
                // the whole existing task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }
}
