/*
 * Navigation action that builds a new ReferralFaqFragment each time its fragment is read.
 */
package kz.landavo.starbanking.ui.screens.products.referral.info.faq

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class ReferralFaqScreen : NavAction {
    override val fragment: Fragment
        get() = ReferralFaqFragment()

}
