/*
 * Opens a transfer screen from the launcher passed in the intent. The fragment is added only on
 * first creation, so a restored activity keeps its existing fragment. Callers fill the intent
 * through args, which writes the launcher under the key that onCreate reads back.
 */
package kz.landavo.starbanking.ui.screens.transfers

import android.content.Intent
import android.os.Bundle
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.transfers.request.TransferFragment
import kz.landavo.starbanking.utils.extension.createFragmentIfNotExists
import kz.landavo.starbanking.utils.extension.replaceFragment

class TransferActivity : StrongActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createFragmentIfNotExists(savedInstanceState) {
            // The !! throws if the intent has no launcher extra.
            val launcher = intent.getParcelableExtra<TransferLauncher>(TransferLauncher.LAUNCHER)!!
            replaceFragment(TransferFragment(launcher))
        }
    }

    companion object {

        /**
         * The literal key equals TransferLauncher.LAUNCHER, the key onCreate reads.
         */
        fun args(launcher: TransferLauncher): (Intent) -> Unit = {
            it.putExtra("EXTRA_LAUNCHER", launcher)
        }
    }
}
