/*
 * Hosts AddProductFragment. It reads a parcelable Launcher from the intent and forwards its
 * openHistoryScreen flag as the fragment's showHistoryByStart, which decides whether the history
 * tab is selected on start.
 */
package kz.landavo.starbanking.ui.screens.add_product

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class AddProductActivity : StrongActivity() {
    companion object {
        const val LAUNCHER = "launcher"

        /**
         * Returns a lambda that stores the launcher under LAUNCHER, to be applied to the intent
         * before starting this activity.
         */
        fun args(launcher: Launcher): (Intent) -> Unit {
            return { it.putExtra(LAUNCHER, launcher) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the extra, the default Launcher gives openHistoryScreen false, so the first tab
        // stays selected.
        val launcher = intent.getParcelableExtra<Launcher>(LAUNCHER) ?: Launcher()

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(
                AddProductFragment.newInstance(
                    AddProductFragment.Launcher(
                        showHistoryByStart = launcher.openHistoryScreen
                    )
                )
            )
        }
    }

    @Parcelize
    class Launcher(
        val openHistoryScreen: Boolean = false
    ) : Parcelable

}
