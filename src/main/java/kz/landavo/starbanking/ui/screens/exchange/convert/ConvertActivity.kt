/*
 * Shows a ConvertFragment for a ConvertLauncher carried in the starting Intent, which args writes
 * and onCreate reads under one shared key.
 */
package kz.landavo.starbanking.ui.screens.exchange.convert

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class ConvertActivity : StrongActivity() {

    companion object {

        fun args(launcher: ConvertLauncher): Intent.() -> Unit = {
            putExtra("operation launcher", launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            // The key must match the one in args; a missing extra throws here through the non-null
            // assertion.
            val launcher = intent.getParcelableExtra<ConvertLauncher>("operation launcher")!!
            replaceFragment(ConvertFragment(launcher))
        }
    }
}
