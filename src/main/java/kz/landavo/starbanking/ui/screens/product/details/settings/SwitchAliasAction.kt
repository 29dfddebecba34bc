/*
 * Shows an alert confirming that the alias should be removed. The positive button goes through
 * AliasPositiveCallback, which has the view model delete the alias. The negative button goes
 * through AliasNegativeCallback, which runs the callback the caller supplied.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.utils.localizer.Localizer

internal class SwitchAliasAction(
    private val negativeCallback: () -> Unit,
    private val model: ProductSettingsViewModel,
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        activity.showAlert(
            message = "",
            title = Localizer.getString(R.string.ads_delete),
            positive = Localizer.getString(R.string.cancel_phone_ads),
            negative = Localizer.getString(R.string.shared_cancel),
            negativeCallback = AliasNegativeCallback(negativeCallback),
            positiveCallback = AliasPositiveCallback(model),
            cancelable = false,
        )
    }
}
