/*
 * Navigation action whose getActivity builds an Intent that starts BankNearActivity from the given
 * context.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.content.Context
import android.content.Intent

import kz.landavo.startbanking.core.navigation.NavAction

class BankNearScreen: NavAction {
    override fun getActivity(context: Context): Intent {
        return Intent(context, BankNearActivity::class.java)
    }
}
