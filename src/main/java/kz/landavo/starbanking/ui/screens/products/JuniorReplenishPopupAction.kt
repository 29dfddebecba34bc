/*
 * Shows a confirmation popup with no title, built from localized strings: the junior refill text,
 * a refill button and a not-now button. The popup carries its own request code, and any caller
 * holding a StrongActivity can invoke the object directly.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.popups.DefaultPopup
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Stateless singleton, so the same instance can be passed wherever a StrongActivity-to-Unit
 * function is expected.
 */
internal object JuniorReplenishPopupAction : Function1<StrongActivity, Unit> {
    override fun invoke(strongActivity: StrongActivity) {
        // Shown without a title; 4903 is the popup's request code
        DefaultPopup.showConfirmationPopup(
            strongActivity,
            "",
            Localizer.getString(R.string.junior_refill_popup_title),
            Localizer.getString(R.string.shared_refill),
            Localizer.getString(R.string.shared_not_now),
            4903
        )
    }
}
