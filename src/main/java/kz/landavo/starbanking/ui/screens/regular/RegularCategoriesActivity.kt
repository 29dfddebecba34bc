/*
 * Hosts the regular-categories flow in one fragment. Callers apply args(launcher) to the starting
 * Intent, and onCreate reads that RegularLauncher back to build RegularCategoriesFragment.
 */
package kz.landavo.starbanking.ui.screens.regular

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class RegularCategoriesActivity : StrongActivity() {

    companion object {
        private const val EXTRA_REGULAR_LAUNCHER = "REGULAR_LAUNCHER"

        /**
         * Returns an Intent configurator, so callers never touch the extra key themselves.
         */
        fun args(launcher: RegularLauncher): (Intent) -> Unit = {
            it.putExtra(EXTRA_REGULAR_LAUNCHER, launcher)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the Intent was built without args, so every launch must go through
            // args.
            val launcher = intent.getParcelableExtra<RegularLauncher>(EXTRA_REGULAR_LAUNCHER)!!
            replaceFragment(RegularCategoriesFragment.newInstance(launcher))
        }
    }

}
