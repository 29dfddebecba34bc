/*
 * A stateless singleton that applies fadeAnimations to a fragment transaction and returns the
 * result. This lets it be passed wherever a transaction-configuring function is expected.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import androidx.fragment.app.FragmentTransaction

import kz.landavo.starbanking.utils.extension.fadeAnimations

object LimitsBtnFadeAnimations : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction = transaction.fadeAnimations()

}
