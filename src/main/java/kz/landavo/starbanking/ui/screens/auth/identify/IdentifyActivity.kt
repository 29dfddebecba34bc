/*
 * Hosts the identify flow by reading the IdentifyLauncher from the intent and placing one fragment
 * through createFragmentIfNotExists, with the saved state passed in. The launcher's sendToVerify
 * flag chooses between the verification fragment and IdentifyFragment.
 */
package kz.landavo.starbanking.ui.screens.auth.identify

import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.auth.identify.verify.IdentifyVerificationFragment
import kz.landavo.starbanking.ui.screens.auth.identify.verify.IdentifyVerificationLauncher
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class IdentifyActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(createFragment())
        }
    }

    private fun createFragment(): StrongFragment {
        val launcher = getLauncher()

        // With sendToVerify set, the identify steps are skipped. Only the onboard flag goes on to
        // the verification launcher, and the behavior is dropped.
        return if (launcher.sendToVerify) {
            val verificationLauncher = IdentifyVerificationLauncher(launcher.onboard)

            IdentifyVerificationFragment.newInstance(verificationLauncher)
        } else {
            IdentifyFragment.newInstance(launcher)
        }
    }

    private fun getLauncher(): IdentifyLauncher {
        // The extra is required: if LAUNCHER is missing from the intent, the !! throws a
        // NullPointerException.
        return intent.getParcelableExtra(IdentifyLauncher.LAUNCHER)!!
    }
}
