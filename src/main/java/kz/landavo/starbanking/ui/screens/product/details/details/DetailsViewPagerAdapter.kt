/*
 * Supplies the two pages of the details pager: requisites at position 0 and product settings at
 * position 1. Each page is built from the launcher passed into the constructor.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 * getCount fixes the page count at 2, so the else branches run only for an out-of-range position.
 */
package kz.landavo.starbanking.ui.screens.product.details.details

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesFragment
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsFragment
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.utils.localizer.Localizer

class DetailsViewPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context,
    private val requisitesLauncher: RequisitesLauncher,
    private val settingsLauncher: ProductSettingsLauncher
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * FragmentPagerAdapter calls this only when its manager holds no fragment for the position
     * yet, so a page may be reused rather than rebuilt.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> RequisitesFragment(requisitesLauncher)
        1 -> ProductSettingsFragment.newInstance(settingsLauncher)
        else -> throw IllegalStateException("can't be more than two items in DetailsViewPagerAdapter")
    }

    override fun getCount() = 2

    /**
     * These titles become the tab labels in DetailsFragment; any other position has no title.
     */
    override fun getPageTitle(position: Int): CharSequence? = when (position) {
        0 -> Localizer.getString(R.string.requisites_title)
        1 -> Localizer.getString(R.string.card_details_settings)
        else -> null
    }

}
