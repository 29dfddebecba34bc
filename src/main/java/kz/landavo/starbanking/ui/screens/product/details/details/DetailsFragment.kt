/*
 * Shows a product-details screen with a toolbar and two tabs, taking both tab launchers from the
 * fragment's arguments. newInstance packs the two parcelable launchers into a Bundle.
 * onViewCreated reads them back and hands them to DetailsViewPagerAdapter. It then links the
 * TabLayout to the ViewPager, so the tab labels come from the adapter's page titles.
 */
package kz.landavo.starbanking.ui.screens.product.details.details

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.utils.localizer.Localizer

class DetailsFragment : BaseSecondaryFragment() {

    /**
     * This screen registers no view models, so the map is empty.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = emptyMap()

    override val layoutId: Int = R.layout.details_fragment

    /**
     * Both getters look the view up again on every access and give null before the view exists or
     * after it is destroyed.
     */
    private val vTabs get() = view?.findViewById<TabLayout>(R.id.details_tabs)
    private val vPager get() = view?.findViewById<ViewPager>(R.id.details_pager)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.product_details)) }

        // The `!!` throws if the inflated layout has no details_pager view.
        vPager!!.adapter =
            DetailsViewPagerAdapter(
                childFragmentManager,
                requireContext(),
                requiredArg<RequisitesLauncher> { getParcelable(EXTRA_REQUISITES_LAUNCHER) },
                requiredArg<ProductSettingsLauncher> { getParcelable(EXTRA_PRODUCT_ID) }
            )
        // Runs after the adapter is assigned, so the tabs are built from its two page titles.
        vTabs!!.setupWithViewPager(vPager)
    }

    companion object {

        private const val EXTRA_REQUISITES_LAUNCHER = "extra requisites launcher"
        /**
         * Despite the key's name, this entry holds the ProductSettingsLauncher, both when written
         * in newInstance and when read in onViewCreated.
         */
        private const val EXTRA_PRODUCT_ID = "extra product id"

        fun newInstance(requisitesLauncher: RequisitesLauncher, settingsLauncher: ProductSettingsLauncher): DetailsFragment {
            val fragment = DetailsFragment()

            val args = Bundle()
            args.putParcelable(EXTRA_REQUISITES_LAUNCHER, requisitesLauncher)
            args.putParcelable(EXTRA_PRODUCT_ID, settingsLauncher)
            fragment.arguments = args

            return fragment
        }

    }

}
