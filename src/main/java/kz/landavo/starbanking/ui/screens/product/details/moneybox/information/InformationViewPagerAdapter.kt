/*
 * Feeds a two-page pager with a moneybox details page and a requisites page, both built from the
 * same RequisitesLauncher. The details page gets the launcher's productId. Page titles are
 * localized strings. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach the
 * resumed state.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.information

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesFragment
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.utils.localizer.Localizer

class InformationViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val requisitesLauncher: RequisitesLauncher
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Positions 0 and 1 must stay in step with getCount; any other position throws instead of
     * returning a page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MoneyboxDetailsFragment.newInstance(requisitesLauncher.productId)
            }
            1 -> {
                RequisitesFragment(requisitesLauncher)
            }
            else -> {
                throw IllegalStateException("can't be more than two items in DetailsViewPagerAdapter")
            }
        }
    }

    override fun getCount(): Int = 2

    /**
     * Positions without a page get a null title rather than an exception.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> Localizer.getString(R.string.shared_details)
            1 -> Localizer.getString(R.string.requisites_title)
            else -> null
        }
    }
}
