/*
 * Adds ResultIncreaseCreditLimitFragment with the parsed amount and the user's full name, using
 * AddToBackStackFadeTransaction.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.limits.credit.ResultIncreaseCreditLimitFragment
import kz.landavo.starbanking.utils.extension.addFragment

class ResultIncreaseLimitAction(
    private val data: String,
    private val viewModel: MainViewModel
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        ResultIncreaseCreditLimitFragment.Launcher(
            Amount(data.toDouble()),
            "${viewModel.localRepository.firstName} ${viewModel.localRepository.lastName}"
        ).also {
            activity.addFragment(ResultIncreaseCreditLimitFragment(it), AddToBackStackFadeTransaction)
        }
    }
}
