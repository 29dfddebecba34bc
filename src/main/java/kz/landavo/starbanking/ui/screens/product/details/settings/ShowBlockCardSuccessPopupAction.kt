/*
 * Holds a message and, when invoked with an activity, shows it in an information popup on that
 * activity through DefaultPopup.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup

internal class ShowBlockCardSuccessPopupAction(
    private val message: String,
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        DefaultPopup.showInformationPopup(
            activity,
            "",
            message,
            0
        )
    }
}
