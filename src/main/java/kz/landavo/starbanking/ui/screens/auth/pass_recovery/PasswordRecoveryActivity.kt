/*
 * Hosts the password recovery fragment and passes it a Launcher taken from the intent extra. When
 * the extra is absent, it falls back to the non-forced Launcher(false).
 */
package kz.landavo.starbanking.ui.screens.auth.pass_recovery

import android.content.Intent
import android.os.Bundle

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class PasswordRecoveryActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launcher = intent.getParcelableExtra<PasswordRecoveryFragment.Launcher>(LAUNCHER) ?: PasswordRecoveryFragment.Launcher(false)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(PasswordRecoveryFragment.newInstance(launcher))
        }
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Returns an Intent setup lambda that stores Launcher(force) under LAUNCHER, the same key
         * onCreate reads back.
         */
        fun args(force: Boolean): (Intent.() -> Unit) {
            return {
                putExtra(LAUNCHER, PasswordRecoveryFragment.Launcher(force))
            }
        }
    }
}
