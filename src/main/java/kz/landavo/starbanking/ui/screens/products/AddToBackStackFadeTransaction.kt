/*
 * Marks a fragment transaction for the back stack with no entry name, then applies the fade
 * animations and returns the resulting transaction so calls can chain.
 */
package kz.landavo.starbanking.ui.screens.products

import androidx.fragment.app.FragmentTransaction
import kz.landavo.starbanking.utils.extension.fadeAnimations

object AddToBackStackFadeTransaction : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction {
        transaction.addToBackStack(null)
        return transaction.fadeAnimations()
    }
}
