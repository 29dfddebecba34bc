/*
 * Adds a fragment transaction to the back stack under PaySettingsFragment's canonical class name.
 * It returns that same transaction, so pressing back reverses it and it can be found by that name.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import androidx.fragment.app.FragmentTransaction

import kz.landavo.starbanking.ui.screens.product.details.settings.wallet.PaySettingsFragment

object PayClientSettingsBackStackTransaction : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction = transaction.addToBackStack(
        PaySettingsFragment::class.java.canonicalName)
}
