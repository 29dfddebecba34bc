/*
 * Shows a yes/no confirmation popup before unlocking the card. All texts come from Localizer, and
 * ProductSettingsViewModel.BLOCK_CARD_REQUEST is the popup's request key.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.localizer.Localizer

internal object ShowSureUnlockingCardPopupAction : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        DefaultPopup.showConfirmationPopup(
            activity = activity,
            title = Localizer.getString(R.string.shared_attention),
            message = Localizer.getString(R.string.product_settings_unlock_card_popup_message),
            positive = Localizer.getString(R.string.shared_yes),
            negative = Localizer.getString(R.string.shared_no),
            request = ProductSettingsViewModel.BLOCK_CARD_REQUEST
        )
    }
}
