/*
 * A navigation action that opens the transfer fragment for the held launcher, building a new
 * TransferFragment on each read of fragment.
 */
package kz.landavo.starbanking.ui.screens.transfers.request

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.startbanking.core.navigation.NavAction

class TransferScreen(val launcher: TransferLauncher) : NavAction {

    override val fragment: Fragment get() {
        return TransferFragment(launcher)
    }
}
