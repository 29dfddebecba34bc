/*
 * Issues two nextFragment calls in a row: first AddProductFragment, built with a launcher from
 * false, then NewEpvSpecialAccountFragment. No transaction block is passed, so both use
 * nextFragment's default.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.add_product.AddProductFragment
import kz.landavo.starbanking.ui.screens.add_product.special.NewEpvSpecialAccountFragment
import kz.landavo.starbanking.utils.extension.nextFragment

internal object OpenProductFragmentsAction : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        activity.nextFragment(
            fragment = AddProductFragment.newInstance(
                launcher = AddProductFragment.Launcher(false)
            )
        )
        // This call is made second, so its transaction comes after the add-product one.
        activity.nextFragment(
            fragment = NewEpvSpecialAccountFragment()
        )
    }
}
