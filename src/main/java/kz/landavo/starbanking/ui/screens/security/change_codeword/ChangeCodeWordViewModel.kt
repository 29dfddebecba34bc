/*
 * Holds the single step of the code-word change: starting SMS verification with a behavior that
 * carries the new word.
 */
package kz.landavo.starbanking.ui.screens.security.change_codeword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name

class ChangeCodeWordViewModel : StrongViewModel() {
    class Factory : ViewModelProvider.Factory {
        /**
         * This factory ignores modelClass and always builds ChangeCodeWordViewModel, so it is only
         * safe to register for that class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChangeCodeWordViewModel() as T
        }
    }

    fun changeCodeWord(codeWord: String) {
        VmAction { activity ->
            val behavior = ChangeCodeWordSmsVerifierBehavior(codeWord)
            SmsVerifierFragment.newInstance(SmsLauncher(behavior)).let {
                // The verifier is added on top of the form and put on the back stack under its
                // name, so Back returns to the filled form.
                activity.addFragment(it) { addToBackStack(it.name()) }
            }
        }.invokeAction()
    }

}
