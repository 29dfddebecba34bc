/*
 * Handles the save action on the terms screen by replacing the current fragment in the host
 * activity with an ExpressTransferFragment built from the same launcher.
 */
package kz.landavo.starbanking.ui.screens.transfers.express.terms

import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressDvoLauncher
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferFragment
import kz.landavo.starbanking.utils.extension.replaceFragment

class ExpressTransferTermsViewModel : StrongViewModel() {

    fun onSaveClicked(launcher: ExpressDvoLauncher) {
        withActivity {
            it.replaceFragment(ExpressTransferFragment(launcher))
        }
    }
}
