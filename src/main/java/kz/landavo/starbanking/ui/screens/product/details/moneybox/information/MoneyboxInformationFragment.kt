/*
 * Shows information on a tabbed pager. newInstance stores a RequisitesLauncher in the arguments,
 * and onViewCreated reads it back to build the pager adapter, then links the tab strip to the
 * pager. The fragment supplies no view models of its own.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.information

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxInformationFragment :
        BaseSecondaryFragment(),
        FadeFragmentTransition {

    override val layoutId = R.layout.details_fragment

    /**
     * Both lookups go through the current view, so they return null before the view is created or
     * after it is destroyed.
     */
    private val vTabs get() = view?.findViewById<TabLayout?>(R.id.details_tabs)
    private val vPager get() = view?.findViewById<ViewPager?>(R.id.details_pager)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return emptyMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.also {
            setupToolbar(it, Localizer.getString(R.string.shared_information))
        }
        vPager!!.adapter = InformationViewPagerAdapter(
                childFragmentManager,
                requireContext(),
                requiredArg { getParcelable<RequisitesLauncher>("extra requisites launcher") }
        )
        // Runs after the adapter is set, so the tabs are built from the adapter's pages.
        vTabs!!.setupWithViewPager(vPager)
    }

    companion object {
        fun newInstance(requisitesLauncher: RequisitesLauncher) =
                MoneyboxInformationFragment().apply {
                    arguments = Bundle().also {
                        it.putParcelable("extra requisites launcher", requisitesLauncher)
                    }
                }
    }
}
