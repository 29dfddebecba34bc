/*
 * Navigation action that builds a new SmsVerifierFragment from the launcher and optional listener
 * each time its fragment property is read.
 */
package kz.landavo.starbanking.ui.screens.sms

import androidx.fragment.app.Fragment
import kz.landavo.startbanking.core.navigation.NavAction

class SmsVerifierFragmentScreen(
    val launcher: SmsLauncher,
    private val inputCodeDoneListener: ((String) -> Unit)? = null,
) : NavAction {
    override val fragment: Fragment get() =
        SmsVerifierFragment.newInstance(launcher, inputCodeDoneListener)
}
