/*
 * Shows a confirmation popup asking the user to allow push notifications, with localized title,
 * message, accept and reject labels. It then sets a flag on the MainViewModel passed in, so state
 * about this popup lives in that shared view model rather than in this object.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.localizer.Localizer

internal class PushEnablePopupAction(
    val viewModel: MainViewModel
) : Function1<StrongActivity, Unit> {
    override fun invoke(strongActivity: StrongActivity) {
        // 4904 is the popup's request code
        DefaultPopup.showConfirmationPopup(
            strongActivity,
            Localizer.getString(R.string.allow_push_popup_title),
            Localizer.getString(R.string.allow_push_popup_message),
            Localizer.getString(R.string.allow_push_popup_positive),
            Localizer.getString(R.string.shared_reject),
            4904
        )
        // The flag is set right after the popup is requested, whichever button the user later
        // picks, so it records that the popup was shown, not the answer.
        viewModel.isAllowPushPopupOpened = true
    }
}
