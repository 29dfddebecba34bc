/*
 * Exception that holds a message and shows it in an information popup with an empty title.
 */
package kz.landavo.starbanking.usecases.exceptions

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup

class RestApiException(override val message: String) : StrongException(), UIExceptionHandler {
    override fun handleOnUI(activity: StrongActivity) {
        DefaultPopup.showInformationPopup(activity, "", message, 0)
    }
}
