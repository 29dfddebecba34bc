/*
 * Opens the SMS verification screen that confirms a prolongation change for one product. A
 * ProlongSmsVerifierBehavior is built from the product's account and id and the requested
 * isChecked state, then wrapped in an SmsLauncher. That launcher becomes a new
 * SmsVerifierFragment, which is added to the activity. The outcome returns through
 * ProlongBehaviorCallback, which calls resetProlong on the view model when verification does not
 * succeed.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.settings.decline_prolongation.ProlongSmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.utils.extension.addFragment

internal class ShowProlongSmsAction(
    private val product: HomeItemDvo,
    private val isChecked: Boolean,
    private val model: ProductSettingsViewModel,
) : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        ProlongSmsVerifierBehavior(
            account = product.account,
            status = isChecked,
            productId = product.id,
            isSuccess = ProlongBehaviorCallback(model, isChecked)
        ).run {
            SmsLauncher(this).run {
                SmsVerifierFragment.newInstance(this).also {
                    activity.addFragment(
                        fragment = it,
                        block = AddSmsFragmentTransaction(it)
                    )
                }
            }
        }
    }
}
