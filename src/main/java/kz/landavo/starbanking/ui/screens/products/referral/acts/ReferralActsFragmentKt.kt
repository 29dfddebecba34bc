/*
 * Extends Screens.Referral with a NavAction that builds a new ReferralActsFragment on each
 * fragment access, keyed by its class name.
 */
package kz.landavo.starbanking.ui.screens.products.referral.acts

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.Screens
import kz.landavo.startbanking.core.navigation.NavAction

fun Screens.Referral.acts(): NavAction = object : NavAction {
    override val fragment: Fragment get() = ReferralActsFragment()
    override val screenKey: String = ReferralActsFragment::class.java.name
}
