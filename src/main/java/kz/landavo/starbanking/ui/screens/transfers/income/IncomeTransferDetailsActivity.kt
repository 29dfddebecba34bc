/*
 * Shows the details of an incoming transfer by hosting IncomeTransferDetailsFragment, built from
 * an IncomeLauncher that callers add to the intent through args under the key onCreate reads.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class IncomeTransferDetailsActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the extra is missing, so launch this screen with an intent built by
            // args.
            val launcher = intent.getParcelableExtra<IncomeLauncher>("EXTRA_LAUNCHER")!!
            replaceFragment(IncomeTransferDetailsFragment.newInstance(launcher))
        }
    }

    companion object {
        fun args(launcher: IncomeLauncher) : Intent.() -> Unit = {
            putExtra("EXTRA_LAUNCHER", launcher)
        }
    }
}
