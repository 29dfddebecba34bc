/*
 * Navigation action that builds a new ReferralLeaderFragment each time its fragment is read.
 */
package kz.landavo.starbanking.ui.screens.products.referral.leader

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class ReferralLeaderScreen : NavAction {
    override val fragment: Fragment get() {
        return ReferralLeaderFragment()
    }
}
