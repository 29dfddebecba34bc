/*
 * Supplies a new ReferralInfoFragment each time fragment is read, registered under the fixed key
 * "ReferralInfoFragment".
 */
package kz.landavo.starbanking.ui.screens.products.referral.info

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class ReferralInfoScreen : NavAction {

    override val screenKey: String = "ReferralInfoFragment"

    override val fragment: Fragment get() = ReferralInfoFragment()

}
