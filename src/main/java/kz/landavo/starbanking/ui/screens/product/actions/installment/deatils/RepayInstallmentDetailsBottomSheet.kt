/*
 * Shows a bottom sheet with a min-payment toolbar and two swipeable tabs for one installment
 * product. show() puts the launcher into the fragment arguments, and provideViewModel reads it
 * back to build the details view model through its factory. onViewCreated inflates both pages,
 * gives the details page a view-model provider, and connects the pager to the tabs. The launcher
 * must be in the arguments before the framework asks for view models, so callers should go through
 * show().
 */
package kz.landavo.starbanking.ui.screens.product.actions.installment.deatils

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.utils.localizer.Localizer

class RepayInstallmentDetailsBottomSheet : StrongBottomSheetDialogFragment() {
    companion object {

        private const val LAUNCHER = "LAUNCHER"

        /**
         * The tag is the simple class name, so the fragment manager can look up an open sheet by
         * it.
         */
        fun show(activity: StrongActivity, launcher: RepayInstallmentDetailsLauncher) {
            val fragment = RepayInstallmentDetailsBottomSheet()
            fragment.arguments = Bundle().apply {
                putParcelable(LAUNCHER, launcher)
            }
            fragment.show(activity.supportFragmentManager, RepayInstallmentDetailsBottomSheet::class.java.simpleName)
        }
    }

    override val layoutId: Int
        get() = R.layout.repay_installment_detail_bottom_sheet

    /**
     * Reads the launcher from the arguments. The plain bottom-sheet view model is created without
     * a factory, while the details view model gets a factory that holds the launcher and so its
     * product id.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher: RepayInstallmentDetailsLauncher =
            requiredArg { it.getParcelable<RepayInstallmentDetailsLauncher>(LAUNCHER) }
        return mapOf(
            vmCreator(RepayInstallmentDetailsBottomSheetViewModel::class),
            vmCreator(
                RepayInstallmentDetailsViewModel::class,
                RepayInstallmentViewModelFactory(launcher)
            )
        )
    }

    private val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)

    private val vTabs: TabLayout?
        get() = view?.findViewById(R.id.tabs)

    private val vPager: ViewPager?
        get() = view?.findViewById(R.id.repay_installment_fragment_pager)

    lateinit var detailsView: RepayInstallmentDetailsView
    lateinit var informationView: RepayInstallmentInformationView

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(
            vToolbar as Toolbar,
            Localizer.getString(R.string.min_payment),
            null
        )

        // Each title is paired with its page in one list, so the tab title at index i always
        // belongs to the page at index i; here index 0 is details and index 1 is information.
        val nameToViews = mutableListOf<Pair<String, View>>()

        Localizer.getString(R.string.shared_details).let {
            detailsView = View.inflate(context, R.layout.repay_installment_details_view, null) as RepayInstallmentDetailsView
            // Passes a lambda rather than the view model itself, so the view looks it up when it
            // needs it. This fragment is also the lifecycle owner for the view's observers.
            detailsView.bind({ vm(RepayInstallmentDetailsViewModel::class) }, this)
            nameToViews.add(it to detailsView)
        }

        Localizer.getString(R.string.shared_information).let {
            informationView = View.inflate(context, R.layout.repay_installment_information_view, null) as RepayInstallmentInformationView
            nameToViews.add(it to informationView)
        }

        val adapter = ViewPagerAdapter(nameToViews.map { it.second })
        adapter.titles = nameToViews.map { it.first }
        // The adapter and its titles must be set before setupWithViewPager, because the tabs take
        // their labels from the adapter at that point.
        vPager!!.adapter = adapter
        vPager!!.addOnPageChangeListener(ViewPagerAdapter.SimplePagerListener { })
        vTabs!!.setupWithViewPager(vPager)
    }
}
