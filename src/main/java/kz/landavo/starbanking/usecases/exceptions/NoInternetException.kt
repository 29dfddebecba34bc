/*
 * Exception that shows an information popup with the localized internet-connection title and
 * message when handled on the UI.
 */
package kz.landavo.starbanking.usecases.exceptions

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.localizer.Localizer

class NoInternetException : StrongException(), UIExceptionHandler {

    /**
     * GeneralErrorHandlerHelper creates this exception for connectivity errors, so that case
     * always leads to this popup.
     */
    override fun handleOnUI(activity: StrongActivity) {
        DefaultPopup.showInformationPopup(
            activity,
            Localizer.getString(R.string.local_errors_internet_connection_title),
            Localizer.getString(R.string.local_errors_internet_connection_message),
            0
        )
    }
}
