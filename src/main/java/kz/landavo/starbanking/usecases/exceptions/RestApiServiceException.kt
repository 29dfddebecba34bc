/*
 * UI-handled exception that stores a message. Its popup always uses the localized
 * internal-server-error title and message, not the stored text.
 */
package kz.landavo.starbanking.usecases.exceptions

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.localizer.Localizer

class RestApiServiceException(override val message: String) : StrongException(), UIExceptionHandler {

    /**
     * The stored message plays no part here, so every instance shows the same popup.
     */
    override fun handleOnUI(activity: StrongActivity) {
        DefaultPopup.showInformationPopup(
            activity,
            Localizer.getString(R.string.local_errors_internal_server_error_title),
            Localizer.getString(R.string.local_errors_internal_server_error_message),
            0
        )
    }
}
