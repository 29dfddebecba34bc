/*
 * Hosts the payments screen: a tabbed pager of category, favourite and history pages, plus an
 * invoices view whose visibility follows the selected page. The tabs come from a
 * MainPaymentsLauncher passed in the arguments. provideViewModel reads that launcher to register a
 * view-model creator for each behavior that is present, and it records one income flag per page in
 * positionToShowIncome. onViewCreated reads the launcher again, inflates the matching pages in the
 * same order, and binds each page to its view-model. It then watches PaymentCategoriesViewModel to
 * switch tabs, update the toolbar action and save new divisions.
 */
package kz.landavo.starbanking.ui.screens.payments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.ViewPagerAdapter
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesViewModel
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoriesViewModelFactory
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentsCategoriesView
import kz.landavo.starbanking.ui.screens.payments.categories.ToolbarMenuItemDvo
import kz.landavo.starbanking.ui.screens.payments.division.DivisionViewModel
import kz.landavo.starbanking.ui.screens.payments.division.DivisionViewModelFactory
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentFavouritesViewModelFactory
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentsFavouriteView
import kz.landavo.starbanking.ui.screens.payments.favourite.PaymentsFavouriteViewModel
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsHistoryView
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsHistoryViewModel
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsHistoryViewModelFactory
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesView
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesViewModel
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesViewModelFactory

class PaymentsFragment : StrongFragment() {

    override val layoutId: Int = R.layout.payments_fragment

    override val showBottomNavBar: Boolean = true

    /**
     * These getters search the current view on every access, so they return null before the view
     * exists or after it is destroyed, and the !! uses below throw in that state.
     */
    private val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.toolbar)
    private val vTabs: TabLayout?
        get() = view?.findViewById(R.id.tabs)
    private val vPager: ViewPager?
        get() = view?.findViewById(R.id.payments_fragment_pager)
    private val vToolbarAction: LinearLayout?
        get() = view?.findViewById(R.id.payments_fragment_toolbar_action)
    private val vPaymentsInvoicesView: PaymentsInvoicesView?
        get() = view?.findViewById(R.id.payments_invoices_view)

    /**
     * These are assigned only when the matching behavior is present in the launcher; reading one
     * whose page was not added throws UninitializedPropertyAccessException.
     */
    lateinit var paymentsCategoriesView: PaymentsCategoriesView
    lateinit var paymentsFavouriteView: PaymentsFavouriteView
    lateinit var paymentsHistoryView: PaymentsHistoryView

    /**
     * Holds one flag per pager page, in page order, saying whether the invoices view should be
     * shown on that page. It is only appended to, never cleared, so each call of provideViewModel
     * adds more entries.
     */
    private val positionToShowIncome: MutableList<Boolean> = mutableListOf()

    /**
     * Creates the map from view-model class to creator. DivisionViewModel is always included, and
     * each other view-model is included only if its behavior is non-null. Because the result goes
     * through toMap, a repeated class key would keep only the last creator.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val launcher: MainPaymentsLauncher = requiredArg { getParcelable<MainPaymentsLauncher>(LAUNCHER) }
        val viewModels: MutableList<Pair<KClass<*>, () -> StrongViewModel>> = mutableListOf()

        viewModels.add(vmCreator(DivisionViewModel::class, DivisionViewModelFactory()))
        if (launcher.categoriesBehavior != null) {
            positionToShowIncome.add(launcher.categoriesBehavior!!.allowIncomePayments())
            viewModels.add(
                vmCreator(
                    PaymentCategoriesViewModel::class,
                    PaymentCategoriesViewModelFactory(launcher.categoriesBehavior!!)
                )
            )
        }

        // This block and the next need opposite states of regularCategoriesBehavior, so at most
        // one of them adds PaymentsFavouriteViewModel. The favourites view-model is paired with
        // either the regular categories or the plain categories behavior.
        if (launcher.templatePaymentBehavior != null && launcher.categoriesBehavior != null
            && (launcher.regularCategoriesBehavior == null)
        ) {
            positionToShowIncome.add(launcher.templatePaymentBehavior!!.allowIncomePayments())
            viewModels.add(
                vmCreator(
                    PaymentsFavouriteViewModel::class,
                    PaymentFavouritesViewModelFactory(
                        launcher.templatePaymentBehavior!!,
                        launcher.categoriesBehavior!!
                    )
                )
            )
        }


        if (launcher.templatePaymentBehavior != null && (launcher.regularCategoriesBehavior != null)) {
            positionToShowIncome.add(launcher.templatePaymentBehavior!!.allowIncomePayments())
            viewModels.add(
                vmCreator(
                    PaymentsFavouriteViewModel::class,
                    PaymentFavouritesViewModelFactory(
                        launcher.templatePaymentBehavior!!, launcher.regularCategoriesBehavior!!
                    )
                )
            )
        }


        if (launcher.historyBehavior != null) {
            positionToShowIncome.add(launcher.historyBehavior!!.allowIncomePayments())
            viewModels.add(
                vmCreator(
                    PaymentsHistoryViewModel::class,
                    PaymentsHistoryViewModelFactory(launcher.historyBehavior!!)
                )
            )
        }

        // The invoices view-model adds no flag to positionToShowIncome, because invoices are a
        // separate view and not a pager page.
        if (launcher.paymentInvoiceBehavior != null) {
            viewModels.add(
                vmCreator(
                    PaymentsInvoicesViewModel::class,
                    PaymentsInvoicesViewModelFactory(launcher.paymentInvoiceBehavior!!)
                )
            )
        }
        return viewModels.toMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val launcher: MainPaymentsLauncher = requiredArg { getParcelable<MainPaymentsLauncher>(LAUNCHER) }
        // The toolbar action stays hidden until toolbarMenu emits a non-null item in
        // bindToolbarMenu.
        vToolbarAction!!.visibility = View.GONE
        // Before any page change fires, the invoices view uses the first page's flag, or stays
        // hidden when no flags were recorded.
        vPaymentsInvoicesView!!.show(
            if (positionToShowIncome.isNotEmpty()) {
                positionToShowIncome[0]
            } else {
                false
            }
        )

        setupToolbar(
            toolbar = vToolbar!!,
            text = launcher.title,
            icon = null
        )

        // Pairs of tab title and page view, in the fixed order categories, favourites, history;
        // this order must match positionToShowIncome because the page listener indexes that list
        // by page position.
        val viewContents: MutableList<Pair<String, View>> = mutableListOf()

        if (launcher.categoriesBehavior != null) {
            viewContents.add(
                launcher.categoriesBehavior!!.title to View.inflate(
                    context, R.layout.payments_categories_view, null
                ).also { paymentsCategoriesView = it as PaymentsCategoriesView }
                    .also {
                        paymentsCategoriesView.bind(
                            { vm(PaymentCategoriesViewModel::class) },
                            this@PaymentsFragment
                        )
                    }
            )
        }

        if (launcher.templatePaymentBehavior != null) {
            viewContents.add(
                launcher.templatePaymentBehavior!!.title to View.inflate(
                    context, R.layout.payments_favourites_view, null
                ).also { paymentsFavouriteView = it as PaymentsFavouriteView }
                    .also {
                        paymentsFavouriteView.bind(
                            { vm(PaymentsFavouriteViewModel::class) },
                            this@PaymentsFragment
                        )
                    }
            )
        }

        if (launcher.historyBehavior != null) {
            viewContents.add(
                launcher.historyBehavior!!.title to View.inflate(
                    context, R.layout.payments_hitory_view, null
                ).also { paymentsHistoryView = it as PaymentsHistoryView }
                    .also {
                        paymentsHistoryView.bind(
                            { vm(PaymentsHistoryViewModel::class) },
                            this@PaymentsFragment
                        )
                    }
            )
        }


        // The adapter receives the page views and their titles as two lists derived from
        // viewContents, so index i in each list describes the same tab.
        ViewPagerAdapter(viewContents.map { it.second }).apply {
            titles = viewContents.map { it.first }
            mViewPager = vPager!!
            vPager!!.adapter = this
            vPager!!.addOnPageChangeListener(
                ViewPagerAdapter.SimplePagerListener(
                    onPageSelectedListener = { pos ->
                        vPaymentsInvoicesView!!.show(positionToShowIncome[pos])
                    }
                )
            )
        }
        // Runs after the adapter is set so that the tabs take their labels from the adapter
        // titles.
        vTabs!!.setupWithViewPager(vPager)


        // The invoices view is bound only when its behavior exists; otherwise it is shown or
        // hidden but never bound.
        if (launcher.paymentInvoiceBehavior != null) {
            vPaymentsInvoicesView!!.bind(
                { vm(PaymentsInvoicesViewModel::class) },
                this@PaymentsFragment
            )
        }

        // listen own vm
        vm(PaymentCategoriesViewModel::class).apply {
            tabNavigation.observe(
                viewLifecycleOwner,
            ) {
                // The target indices are fixed, so DEFAULT, FAVOURITES and HISTORY reach their
                // named tabs only when all three pages were added. For example, without a
                // favourites page, HISTORY would select index 2 while history sits at index 1.
                when (it) {
                    PaymentsTabNavigation.DEFAULT -> vPager!!.setCurrentItem(0, true)
                    PaymentsTabNavigation.FAVOURITES -> vPager!!.setCurrentItem(1, true)
                    PaymentsTabNavigation.HISTORY -> vPager!!.setCurrentItem(2, true)
                }
            }

            toolbarMenu.observe(viewLifecycleOwner) {
                bindToolbarMenu(this@PaymentsFragment, it)
            }

            // Saves only when the pair's second value is true, passing a one-element set
            // containing the new division's id and false to DivisionViewModel.onSaveClicked.
            newDivision.observe(viewLifecycleOwner) {
                if (it?.second == true)
                    vm(DivisionViewModel::class).onSaveClicked(
                        setOf(it.first.id),
                        false
                    )
            }
        }
    }

    /**
     * A null item hides the action and returns early. A non-null item shows the action, fills in
     * its title and icon, and replaces the click listener so that a click passes this item to the
     * view-model.
     */
    private fun bindToolbarMenu(fragment: PaymentsFragment, dvo: ToolbarMenuItemDvo?) {
        fragment.vToolbarAction!!.visibility = if (dvo == null) View.GONE else View.VISIBLE
        dvo ?: return

        fragment.vToolbarAction!!.findViewById<TextView>(R.id.title).text = dvo.title
        fragment.vToolbarAction!!.findViewById<AppCompatImageView>(R.id.icon).setImageResource(dvo.iconRes)
        fragment.vToolbarAction!!.setOnClickListener { view ->
            bindToolbarMenuClick(fragment, dvo, view)
        }
    }

    /**
     * Forwards the clicked item to PaymentCategoriesViewModel, which decides what the toolbar
     * action does.
     */
    private fun bindToolbarMenuClick(fragment: PaymentsFragment, dvo: ToolbarMenuItemDvo, view: View) {
        fragment.vm(PaymentCategoriesViewModel::class).onToolbarMenuClicked(dvo)
    }

    /**
     * Passes the lifecycle stop on to the invoices view.
     */
    override fun onStop() {
        super.onStop()
        vPaymentsInvoicesView!!.onStop()
    }

    companion object {
        const val LAUNCHER = "LAUNCHER"

        /**
         * Stores the launcher as a Parcelable under LAUNCHER; provideViewModel and onViewCreated
         * both read it back with requiredArg.
         */
        fun newInstance(launcher: MainPaymentsLauncher) = PaymentsFragment().apply {
            arguments = Bundle().apply {
                putParcelable(LAUNCHER, launcher)
            }
        }
    }
}
