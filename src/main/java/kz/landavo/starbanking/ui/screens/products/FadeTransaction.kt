/*
 * Applies only the fade animations to a fragment transaction; unlike
 * AddToBackStackFadeTransaction, it never calls addToBackStack itself.
 */
package kz.landavo.starbanking.ui.screens.products

import androidx.fragment.app.FragmentTransaction
import kz.landavo.starbanking.utils.extension.fadeAnimations

internal object FadeTransaction : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction {
        return transaction.fadeAnimations()
    }
}
