/*
 * Shows a bottom sheet that asks the user to confirm a change to the product's prolongation, on
 * the activity's supportFragmentManager. The isChecked state picks both the title and the
 * description. It is then handed to DeclineProlongCallback, which goes on to showProlongSms on
 * confirmation and calls resetProlong on refusal.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.settings.decline_prolongation.DeclineProlongationBottomSheet
import kz.landavo.starbanking.utils.extension.show
import kz.landavo.starbanking.utils.localizer.Localizer

internal class SwitchDeclineProlongAction(
    private val isChecked: Boolean,
    private val model: ProductSettingsViewModel,
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        DeclineProlongationBottomSheet(
            launcher = DeclineProlongationBottomSheet.Launcher(
                title = when (isChecked) {
                    true -> Localizer.getString(R.string.decline_prolong)
                    false -> Localizer.getString(R.string.prolong_decline_2)
                },
                msg = when (isChecked) {
                    true -> Localizer.getString(R.string.prolong_decline_dscr)
                    false -> Localizer.getString(R.string.prolong_decline_dscr_2)
                },
                callback = DeclineProlongCallback(model, isChecked)
            )
        ).show(activity.supportFragmentManager)
    }
}
