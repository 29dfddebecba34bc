/*
 * Pager adapter that creates one CreditRepaymentOnBoardingView fragment per item and resumes only
 * the visible page.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CreditRepaymentOnBoardingAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val items = mutableListOf<CreditRepaymentOnBoardingItemDvo>()

    /**
     * New items are appended after any already held, so a second call adds pages rather than
     * replacing them.
     */
    fun setItems(items: List<CreditRepaymentOnBoardingItemDvo>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        // A new fragment is built from the item at that position each time the pager asks for one.
        return CreditRepaymentOnBoardingView.newInstance(items[position])
    }

    override fun getCount(): Int = items.size

}
