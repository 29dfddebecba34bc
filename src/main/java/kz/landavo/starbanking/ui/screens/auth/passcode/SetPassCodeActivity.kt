/*
 * Shows the passcode-setup screen. args writes a PassCodeLauncher into the starting Intent, and
 * onCreate reads it back to open the passcode screen as the router's root.
 */
package kz.landavo.starbanking.ui.screens.auth.passcode

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.more.passCode
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists

class SetPassCodeActivity : StrongActivity() {

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Client verification defaults to true, and enabling the fingerprint after success
         * defaults to false.
         */
        fun args(withFingerPrintAsk: Boolean, withEnableFingerprintAfterSuccess: Boolean = false, isClientVerified: Boolean = true): (Intent) -> Unit = {
            it.putExtra(LAUNCHER, PassCodeLauncher(1, withFingerPrintAsk, withEnableFingerprintAfterSuccess, isClientVerified))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPassCodeCreated()

        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the Intent was started without args, because the LAUNCHER extra
            // would then be missing.
            router.newRootScreen(Screens.passCode(intent.getParcelableExtra(LAUNCHER)!!) { })
        }
    }
}
