/*
 * Shows the instalment screen for one product: a switch that turns instalments on or off with a
 * matching description, and a pager with partners and help tabs. The launcher passed to
 * newInstance is read back from the arguments in provideViewModel to build three view models, and
 * onViewCreated wires the views to them. Toggling the switch forwards the choice to
 * InstallmentsViewModel and updates the text at once. The view model's installmentEnabled stream
 * sets both switch and text whenever a value arrives. The app bar's collapse state picks the tab
 * strip background.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentsHelpView
import kz.landavo.starbanking.ui.screens.product.details.information.help.InstallmentsHelpViewModel
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersView
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersViewModel
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnersViewModelFactory
import kz.landavo.starbanking.ui.widgets.AppBarStateChangeListener
import kz.landavo.starbanking.ui.widgets.IgnorableSwitch
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.localizer.Localizer

class InstallmentsFragment : StrongFragment() {

    override val layoutId: Int = R.layout.installments_fragment

    /**
     * Each of these view getters looks the view up again on every access, so they only work while
     * the fragment's view exists, from onViewCreated until it is destroyed.
     */
    private val vAppBar: AppBarLayout
        get() = requireView().findViewById(R.id.instalments_app_bar)

    private val vToolbar: Toolbar
        get() = requireView().findViewById(R.id.toolbar)

    private val vToolbarAction: LinearLayout
        get() = requireView().findViewById(R.id.installments_toolbar_action)

    private val vTabs: TabLayout
        get() = requireView().findViewById(R.id.instalments_fragment_tabs)

    private val vPager: ViewPager
        get() = requireView().findViewById(R.id.instalments_fragment_pager)

    private val vSwitch: IgnorableSwitch
        get() = requireView().findViewById(R.id.instalments_switch)

    private val vDescription: AppCompatTextView
        get() = requireView().findViewById(R.id.instalments_description)

    private lateinit var faqView: InstallmentsHelpView

    private lateinit var partnersView: PartnersView

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        // The launcher comes from the arguments bundle that newInstance fills under the same
        // LAUNCHER key; its product id feeds the main view model and its help launcher feeds the
        // help tab's view model.
        val launcher = requiredArg<InstalmentsLauncher> { getParcelable(InstalmentsLauncher.LAUNCHER) }
        return mapOf(
            vmCreator(InstallmentsViewModel::class, InstallmentsViewModel.Factory(launcher)),
            vmCreator(PartnersViewModel::class, PartnersViewModelFactory("installment")),
            vmCreator(InstallmentsHelpViewModel::class, InstallmentsHelpViewModel.Factory(launcher.helpLauncher))
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, Localizer.getString(R.string.shared_installment), R.drawable.ic_back_black)
        vToolbarAction.setOnClickListener { vm<InstallmentsViewModel>().onToolbarActionClick() }
        setupAppBar()
        // The description follows the user's choice immediately; if the server call fails, the
        // view model re-emits its last value and the observer below puts switch and text back.
        vSwitch.setOnCheckedChangeListener { _, isChecked ->
            vm<InstallmentsViewModel>().onInstalmentsSwitchChanged(isChecked)
            updateDescription(isChecked)
        }
        // Pairs of title and page, partners first and help second; the same list feeds both the
        // pages and the titles, so their indices line up.
        val tabs = mutableListOf<Pair<String, View>>()
        tabs.add(Localizer.getString(R.string.shared_partners).orEmpty() to (View.inflate(context, R.layout.partners_view, null) as PartnersView).apply {
            partnersView = this
            bind({ vm(PartnersViewModel::class) }, viewLifecycleOwner, "installment")
        })
        tabs.add(Localizer.getString(R.string.installment_help_title).orEmpty() to (View.inflate(context, R.layout.instalments_help_view, null) as InstallmentsHelpView).apply {
            faqView = this
            bind({ vm(InstallmentsHelpViewModel::class) }, viewLifecycleOwner)
        })
        with(vPager) {
            adapter = ViewPagerAdapter(tabs.map { it.second }).apply {
                titles = tabs.map { it.first }
            }
        }
        vTabs.setupWithViewPager(vPager)

        // Receives both stored state from the account info stream and rollbacks after a failed
        // change, and sets switch and text together.
        vm<InstallmentsViewModel>().installmentEnabled.observe(viewLifecycleOwner, Observer { enabled ->
            if (enabled == null) return@Observer
            vSwitch.setSilentChecked(enabled)
            updateDescription(enabled)
        })
    }

    private fun updateDescription(enable: Boolean) {
        vDescription.text = when (enable) {
            true -> Localizer.getString(R.string.installment_mode_on_desc)
            false -> Localizer.getString(R.string.installment_mode_off_desc)
        }
    }

    private fun setupAppBar() {
        vAppBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                vTabs.background = getTabBackground(state)
            }
        })
    }

    /**
     * Only the expanded state gets the rounded-top shape; collapsed and any other state get the
     * flat gray one. Returns null when the fragment has no context.
     */
    private fun getTabBackground(state: Int): Drawable? {
        return context?.getDrawableCompat(
            when (state) {
                AppBarStateChangeListener.EXPANDED -> R.drawable.bg_round_top_gray_shape
                AppBarStateChangeListener.COLLAPSED -> R.drawable.bg_gray_shape
                else -> R.drawable.bg_gray_shape
            }
        )
    }

    companion object {
        /**
         * Builds the fragment with the launcher in its arguments, where provideViewModel expects
         * to find it.
         */
        fun newInstance(launcher: InstalmentsLauncher): Fragment = InstallmentsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(InstalmentsLauncher.LAUNCHER, launcher)
            }
        }
    }
}
