/*
 * Shows an information popup titled with the close-account string, with the message taken from the
 * intent's "MESSAGE" extra.
 */
package kz.landavo.starbanking.ui.screens.products

import android.content.Intent
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.localizer.Localizer

internal class ShowInformationPopupAction(private val data: Intent?) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        // A null intent or a missing extra gives an empty message through orEmpty instead of a
        // crash. Request code 0 is passed.
        DefaultPopup.showInformationPopup(
            activity = activity,
            title = Localizer.getString(R.string.product_settings_close_account_title),
            message = data?.getStringExtra("MESSAGE").orEmpty(),
            request = 0
        )
    }
}
