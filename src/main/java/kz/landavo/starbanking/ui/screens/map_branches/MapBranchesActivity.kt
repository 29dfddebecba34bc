/*
 * Hosts the branch map screen. On start it reads the MapBranchesLauncher that args put into the
 * intent and shows a MapBranchesFragment built from it.
 */
package kz.landavo.starbanking.ui.screens.map_branches

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class MapBranchesActivity : StrongActivity() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createFragmentIfNotExists(savedInstanceState) {
            // The !! makes the activity throw if it was started without this extra, so callers
            // must build the intent with args.
            val launcher = intent.getParcelableExtra<MapBranchesLauncher>(LAUNCHER)!!
            replaceFragment(
                MapBranchesFragment.newInstance(launcher) {

                }
            )
        }
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Returns an intent configurer that stores the launcher under LAUNCHER, the same key
         * onCreate reads back.
         */
        fun args(launcher: MapBranchesLauncher): (Intent) -> Unit {
            return { it.putExtra(LAUNCHER, launcher) }
        }
    }
}
