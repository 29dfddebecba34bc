/*
 * Shows a new MoneyboxCategoriesFragment through nextFragment, with FadeTransaction as the
 * transaction block, so the change gets fade animations but the block adds no back-stack entry.
 */
package kz.landavo.starbanking.ui.screens.products

import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.screens.product.details.moneybox.categories.MoneyboxCategoriesFragment
import kz.landavo.starbanking.utils.extension.nextFragment

private object OpenMoneyboxCategoriesAction : (StrongActivity) -> Unit {

    override fun invoke(activity: StrongActivity) {
        activity.nextFragment(
            fragment = MoneyboxCategoriesFragment(),
            block = FadeTransaction
        )
    }
}
