/*
 * Builds the main products screen: it wires clicks, pull-to-refresh and badges, then observes
 * LiveData from the three view models registered in provideViewModel. Product lists from
 * MainViewModel go through setBlockObservers into setBlock, which writes each block into
 * productsAdapter. OffersViewModel output rebuilds the banner pager, and the invoices bottom sheet
 * is bound to PaymentsInvoicesViewModel. View getters resolve through requireView, so they work
 * only while the fragment's view exists. setBlock needs productsAdapter, which is first assigned
 * inside the payAvailability observer, so block data can only be applied after that observer has
 * run.
 */
package kz.landavo.starbanking.ui.screens.products

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.reflect.KClass
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ext.setBackgroundTintResCompat
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.more.offers.OffersActivity
import kz.landavo.starbanking.ui.screens.more.offers.OffersViewModel
import kz.landavo.starbanking.ui.screens.more.offers.details.OffersDetailLauncher
import kz.landavo.starbanking.ui.screens.payments.PaymentInvoiceBehavior
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesView
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesViewModel
import kz.landavo.starbanking.ui.screens.payments.invoices.PaymentsInvoicesViewModelFactory
import kz.landavo.starbanking.ui.screens.payments.invoices.behaviors.NotificationsIncomeBehavior
import kz.landavo.starbanking.ui.screens.products.offers.OfferItemDvo
import kz.landavo.starbanking.ui.screens.products.offers.OffersPagerAdapter
import kz.landavo.starbanking.ui.widgets.InkPageIndicator
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.addBadge
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.extension.setStatusBarColor
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.visible

class MainFragment : StrongFragment() {

    override val layoutId: Int = R.layout.products_fragment

    /**
     * A new ProductsAdapter replaces this on every payAvailability emission and becomes the list's
     * adapter; setBlock reads this field, so it must already be initialized.
     */
    private lateinit var productsAdapter: ProductsAdapter

    /**
     * Each view getter calls findViewById on every access instead of caching the view; requireView
     * throws IllegalStateException before the view is created or after it is destroyed.
     */
    private val vAppbar
        get() = requireView().findViewById<AppBarLayout>(R.id.appbar)

    private val vSwipe
        get() = requireView().findViewById<SwipeRefreshLayout>(R.id.accounts_fragment_swipe)

    private val vBannersProgress
        get() = requireView().findViewById<ProgressView>(R.id.banners_progress)

    private val vPager
        get() = requireView().findViewById<ViewPager>(R.id.view_pager_offers)

    private val vIndicator
        get() = requireView().findViewById<InkPageIndicator>(R.id.pager_indicator)

    private val vList
        get() = requireView().findViewById<RecyclerView>(R.id.rv_accounts)

    private val vProgress
        get() = requireView().findViewById<ProgressView>(R.id.main_progress)

    private val vNotification
        get() = requireView().findViewById<LinearLayout>(R.id.main_notification)

    private val vOpenAccount
        get() = requireView().findViewById<LinearLayout>(R.id.open_account_btn)

    private val vMessages
        get() = requireView().findViewById<LinearLayout>(R.id.main_messages)

    private val vSettings
        get() = requireView().findViewById<AppCompatImageView>(R.id.btn_settings)

    private val vNotifierBottomSheet
        get() = requireView().findViewById<PaymentsInvoicesView>(R.id.payments_invoices_view)

    private val vReff
        get() = requireView().findViewById<CardView>(R.id.include_accounts_appbar_reff)

    /**
     * Set by setupBadge and null until then, or if the container's first child is not a ViewGroup;
     * the count observers use safe calls, so counts that arrive while a badge is null are not
     * shown.
     */
    private var vMessageBadge: View? = null
    private var vNotifyBadge: View? = null

    override val showBottomNavBar get() = true

    companion object {
        fun newInstance() = MainFragment()
    }

    /**
     * Maps each view model class to a creator lambda; one NotificationsIncomeBehavior instance per
     * call is passed to the invoices factory.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        val behavior: PaymentInvoiceBehavior = NotificationsIncomeBehavior()
        return mapOf(
                vmCreator(MainViewModel::class, MainViewModel.Factory()),
                vmCreator(OffersViewModel::class, OffersViewModel.Factory()),
                vmCreator(PaymentsInvoicesViewModel::class,
                        PaymentsInvoicesViewModelFactory(behavior)
                )
        )
    }

    /**
     * LiveData delivers values only once viewLifecycleOwner is at least STARTED, and here it is
     * only CREATED. So observers registered in configViewModel fire after this method returns: the
     * empty pager from initOffers and the badges from setupBadge already exist when data arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel().initializePayClient()
        activity?.setStatusBarColor(R.color.colorStatusBarCardGreen)
        setSwipeOffset()
        initAccounts()
        configViewModel()
        // Empty placeholder pager until offersList emits and initOffers rebuilds it.
        initOffers(emptyList())
        setupBadge()
        onMainFragmentViewCreated(requireView().findViewById(R.id.pager_container))
        // Tapping the notification area opens the invoices sheet fully expanded and lets the user
        // close it.
        vNotification.setOnClickListener {
            vNotifierBottomSheet.show(true)
            vNotifierBottomSheet.setClosable(true)
            vNotifierBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
        vReff.setOnClickListener { viewModel().onReferralClicked() }
        vMessages.setOnClickListener { viewModel().onMessagesClick() }
        // The view model is passed as a lambda, so it is resolved through vm only when the view
        // asks for it.
        vNotifierBottomSheet.bind({ vm(PaymentsInvoicesViewModel::class) }, this)
        vOpenAccount.setOnClickListener { viewModel().onOpenAccountClick() }
        vSettings.setOnClickListener { viewModel().onSettingsClick() }
    }

    private fun initOffers(offers: List<OfferItemDvo>) {
        val offerAdapter = OffersPagerAdapter(offers) { activity.let { activity ->
            if (activity !is StrongActivity) return@let
            activity.startNewActivity(OffersActivity::class, OffersActivity.details(OffersDetailLauncher(it.id.toInt())))
        } }
        vPager.adapter = offerAdapter
        // The indicator is re-attached after each adapter swap, so it follows the new page count.
        vIndicator.setViewPager(vPager)
    }

    private fun initAccounts() {
        // Each emission discards the old adapter, so blocks already set are not copied into the
        // new one.
        viewModel().payAvailability.observe(viewLifecycleOwner) { isPayAvailable ->
            productsAdapter = ProductsAdapter(
                    onItemClickListener = { viewModel().onProductClick(it) },
                    onBlockRetryClickListener = {},
                    onBlockShowAllClicked = { _, _ ->},
                    isPayAvailable = isPayAvailable
            ).apply { vList.adapter = this }
        }
    }

    private fun configViewModel() {
        val offersViewModel = vm(OffersViewModel::class)
        // Null progress is ignored; true shows the banner spinner and hides the pager, false does
        // the reverse.
        offersViewModel.progress.observe(viewLifecycleOwner) { progress ->
            progress ?: return@observe
            vBannersProgress.visible(progress)
            vPager.visible(!progress)
        }
        offersViewModel.offersList.observe(viewLifecycleOwner) { offers ->
            offers ?: return@observe
            // Each offer becomes an OfferItemDvo holding its id as a string and the load request
            // from the injector's image loader for its img.
            initOffers(offers.map { OfferItemDvo(it.id.toString(), offersViewModel.injector.provideImageLoader().load(it.img)) })
        }
        val accountsViewModel = vm(MainViewModel::class)

        setBlockObservers(accountsViewModel)

        // The referral card's visibility follows the reffs value; null emissions leave it
        // unchanged.
        accountsViewModel.reffs.observe(viewLifecycleOwner) {
            it ?: return@observe
            vReff.isVisible = it.isVisible
        }
        accountsViewModel.pullToRefresh.observe(viewLifecycleOwner) {
            it ?: return@observe
            vSwipe.isRefreshing = it
        }
        // Null progress is ignored, so the list and spinner keep their last state.
        accountsViewModel.progress.observe(viewLifecycleOwner) {
            it ?: return@observe
            onProgressChanged(it)
        }

        // The badge shows only for counts above zero. When FeatureToggle.prefRateTime is enabled,
        // the counter text is cleared, so the badge appears without a number.
        accountsViewModel.prefRequestNotifies.observe(viewLifecycleOwner) {
            it ?: return@observe
            vNotifyBadge?.isVisible = it > 0
            vNotifyBadge?.findViewById<TextView>(R.id.badge_notify_counter)?.text =
                if (FeatureToggle.prefRateTime.isEnable()) "" else it.toString()
        }

        // Shown only for a positive count; text, red tint and white text colour are set again on
        // every emission.
        accountsViewModel.messagesCount.observe(viewLifecycleOwner) {
            it ?: return@observe
            vMessageBadge?.isVisible = it > 0
            vMessageBadge?.findViewById<TextView>(R.id.badge_notify_counter)?.apply {
                text = it.toString()
                setBackgroundTintResCompat(R.color.red_a700)
                setTextColor(requireContext().getColorCompat(R.color.white))
            }
        }
    }

    /**
     * Connects each MainViewModel product LiveData to one adapter block constant, and null
     * emissions are skipped. bccInvest contributes its items list, and the single
     * juniorCabinetEnter value is wrapped in a one-element list.
     */
    private fun setBlockObservers(viewModel: MainViewModel) {
        viewModel.cards.observe(viewLifecycleOwner) { cards ->
            cards ?: return@observe
            setBlock(ProductsAdapter.BLOCK_CARDS, cards)
        }
        viewModel.advertisements.observe(viewLifecycleOwner) { advertisements ->
            advertisements ?: return@observe
            setBlock(ProductsAdapter.BLOCK_ADVERTISEMENTS, advertisements)
        }
        viewModel.moneyboxGoals.observe(viewLifecycleOwner) { goals ->
            goals ?: return@observe
            setBlock(ProductsAdapter.BLOCK_GOALS, goals)
        }
        viewModel.accounts.observe(viewLifecycleOwner) { accounts ->
            accounts ?: return@observe
            setBlock(ProductsAdapter.BLOCK_ACCOUNTS, accounts)
        }
        viewModel.brokers.observe(viewLifecycleOwner) { brokers ->
            brokers ?: return@observe
            setBlock(ProductsAdapter.BLOCK_BROKER, brokers)
        }
        viewModel.deposits.observe(viewLifecycleOwner) { deposits ->
            deposits ?: return@observe
            setBlock(ProductsAdapter.BLOCK_DEPOSITS, deposits)
        }
        viewModel.credits.observe(viewLifecycleOwner) { credits ->
            credits ?: return@observe
            setBlock(ProductsAdapter.BLOCK_CREDITS, credits)
        }
        viewModel.safes.observe(viewLifecycleOwner) { safes ->
            safes ?: return@observe
            setBlock(ProductsAdapter.BLOCK_SAFE, safes)
        }
        viewModel.bccInvest.observe(viewLifecycleOwner) { bccInvests ->
            bccInvests ?: return@observe
            setBlock(ProductsAdapter.BLOCK_INVESTS, bccInvests.items)
        }
        viewModel.metals.observe(viewLifecycleOwner) { metals ->
            metals ?: return@observe
            setBlock(ProductsAdapter.BLOCK_METAL, metals)
        }
        viewModel.juniorCabinetEnter.observe(viewLifecycleOwner) { juniorCabinetEnter ->
            juniorCabinetEnter ?: return@observe
            setBlock(ProductsAdapter.BLOCK_JUNIOR, listOf(juniorCabinetEnter))
        }
    }

    /**
     * The products list and the main spinner are never visible at the same time.
     */
    private fun onProgressChanged(progress: Boolean) {
        vProgress.isVisible = progress
        vList.isVisible = !progress
    }

    private fun setSwipeOffset() {
        vSwipe.setOnRefreshListener {
            viewModel().onPullToRefresh()
        }
        // Pull-to-refresh is enabled only when the app bar is fully expanded (offset 0) or a
        // refresh is already running. With the bar collapsed, for example at offset -120, it is
        // disabled, so a pull-down is not read as a refresh.
        vAppbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            view?.findViewById<SwipeRefreshLayout>(R.id.accounts_fragment_swipe)?.isEnabled =
                verticalOffset == 0 || vSwipe.isRefreshing
        })
        // Moves the refresh spinner's resting position to 1.5 times its current end offset,
        // truncated to Int: for example 64 px becomes 96 px.
        vSwipe.setOnGlobalLayoutListener {
            view?.findViewById<SwipeRefreshLayout>(R.id.accounts_fragment_swipe)
                ?.setProgressViewEndTarget(false, (vSwipe.progressViewEndOffset * 1.5).toInt())
        }
        vSwipe.setColorSchemeResources(R.color._colorAccent)
    }

    /**
     * Each block is shown without a retry button and with its hide button; this requires
     * productsAdapter to be initialized.
     */
    private fun setBlock(block: Int, homeItemsDvo: List<ProductsAdapterItem>) =
        productsAdapter.setBlockData(block, homeItemsDvo, false, showRetry = false, showHideBtn = true)

    private fun viewModel() = vm(MainViewModel::class)

    /**
     * Attaches a badge to the first child of the notifications and messages containers; a child
     * that is not a ViewGroup leaves its badge null.
     */
    fun setupBadge() {
        vNotifyBadge = (vNotification.getChildAt(0) as? ViewGroup)?.addBadge()
        vMessageBadge = (vMessages.getChildAt(0) as? ViewGroup)?.addBadge()
    }
}
