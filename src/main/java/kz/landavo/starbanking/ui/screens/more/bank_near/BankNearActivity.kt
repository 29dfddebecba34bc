/*
 * Opens the nearby-bank screen: on creation it hands the saved state to createFragmentIfNotExists,
 * whose block places a fresh BankNearFragment.
 */
package kz.landavo.starbanking.ui.screens.more.bank_near

import android.os.Bundle

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class BankNearActivity : StrongActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(BankNearFragment.newInstance())
        }
    }
}
