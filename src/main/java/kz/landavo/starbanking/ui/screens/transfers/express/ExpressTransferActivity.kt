/*
 * Hosts the express transfer flow and picks its first fragment from the launcher carried in the
 * Intent. Callers apply the newInstance block to their Intent, which stores the launcher under the
 * shared key. onCreate reads it back and shows the edit-name screen for Edit values, or the terms
 * screen otherwise.
 */
package kz.landavo.starbanking.ui.screens.transfers.express

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.transfers.express.editName.ExpressTransferEditNameFragment
import kz.landavo.starbanking.ui.screens.transfers.express.terms.ExpressTransferTermsFragment
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ExpressTransferActivity : StrongActivity() {

    companion object {
        /**
         * Returns an Intent configuration block, not an Intent, so the caller applies it to the
         * Intent it builds.
         */
        fun newInstance(launcher: ExpressDvoLauncher): Intent.() -> Unit =
            {
                putExtra(ExpressDvoLauncher.LAUNCHER, launcher)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            val launcher =
                intent.getParcelableExtra<ExpressDvoLauncher>(ExpressDvoLauncher.LAUNCHER)!!
            // Edit hands over only the dvo, while every other variant passes the whole launcher to
            // the terms screen.
            when (launcher.dvo) {
                is ExpressTransferDvo.Edit -> replaceFragment(
                    ExpressTransferEditNameFragment.newInstance(launcher.dvo)
                )
                else -> replaceFragment(ExpressTransferTermsFragment.newInstance(launcher))
            }
        }
    }
}
