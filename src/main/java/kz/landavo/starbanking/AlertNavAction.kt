/*
 * Navigation action that builds a new AlertDialogFragment on each read of fragment, using the
 * message as the dialog title and positive as the button label.
 */
package kz.landavo.starbanking

import androidx.fragment.app.Fragment
import kz.landavo.starbanking.coreui.ui.AlertDialogFragment
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.startbanking.core.navigation.NavAction

class AlertNavAction(
    var message: String,
    var positive: String
) : NavAction {
    override val fragment: Fragment
        get() = AlertDialogFragment().launcher(
            AlertDialogFragment.Launcher(
                title = message,
                positive = positive
            )
        )
}
