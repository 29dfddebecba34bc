/*
 * Changes a fragment transaction passed in by the caller by adding it to the back stack under the
 * SMS verifier fragment's name() value, so Back can undo that step.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import androidx.fragment.app.FragmentTransaction
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.utils.extension.name

internal class AddSmsFragmentTransaction(
    private val fragment: SmsVerifierFragment,
) : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction {
        return transaction.addToBackStack(fragment.name())
    }
}
