/*
 * Builds the Intent that opens MainActivity with the payments tab selected.
 */
package kz.landavo.starbanking.ui.screens

import android.content.Context
import android.content.Intent
import kz.landavo.starbanking.R
import kz.landavo.startbanking.core.navigation.NavAction

class PaymentMainScreen : NavAction {
    override fun getActivity(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
            .apply { MainActivity.withNavigationArgs(R.id.main_navigation_payment, false)(this) }
            .apply {
                // These flags overwrite anything withNavigationArgs set and start MainActivity in
                // a cleared task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
    }
}
