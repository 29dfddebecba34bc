/*
 * Builds the intent that opens MainActivity on its transfers navigation destination.
 */
package kz.landavo.starbanking.ui.screens

import android.content.Context
import android.content.Intent

import kz.landavo.starbanking.R
import kz.landavo.startbanking.core.navigation.NavAction

class TransferMainScreen : NavAction{

    override fun getActivity(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
            .apply {
                MainActivity.withNavigationArgs(R.id.main_navigation_transfers)(this)
                // CLEAR_TASK only takes effect together with NEW_TASK, and together they start
                // MainActivity as the root of a fresh task.
                flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }
}
