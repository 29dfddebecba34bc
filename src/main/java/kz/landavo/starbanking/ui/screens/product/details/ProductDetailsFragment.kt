/*
 * Shows one product's details: a header pager of products, a content area, a row of action buttons
 * and an empty-state container. The launcher passed to the constructor picks, through its
 * detailsBehavior, which header and content views are built and which second view model is
 * provided: a credit schedule or statements. onViewCreated wires the app bar, header, content,
 * pull-to-refresh, LiveData observers and the back button, in that order. A header page change
 * recolours the app bar, tells ProductDetailsViewModel and updates the content. Header and content
 * views are kept in fields until onDestroyView clears them.
 */
package kz.landavo.starbanking.ui.screens.product.details

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.details.behavior.CreditDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.ContentUi
import kz.landavo.starbanking.ui.screens.product.details.content.CreditScheduleView
import kz.landavo.starbanking.ui.screens.product.details.content.StatementsView
import kz.landavo.starbanking.ui.screens.product.details.content.credit.CreditScheduleViewModel
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsViewModel
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.referral.ReferralProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.AppBarStateChangeListener
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.ProductDetailButton
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.extension.setStatusBarColor

class ProductDetailsFragment : BaseSecondaryFragment {

    /**
     * Casts whatever launcher() returns, so it throws ClassCastException if that is not a
     * ProductDetailsLauncher.
     */
    private val productLauncher get() = launcher() as ProductDetailsLauncher

    constructor(
        launcher: ProductDetailsLauncher
    ) {
        launcher(launcher)
    }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = ""
    )
    /**
     * At ERROR level, Kotlin callers get a compile error, but the constructor still exists for
     * reflective instantiation.
     */
    constructor()

    override val layoutId: Int = R.layout.product_details_fragment

    override val showBottomNavBar: Boolean get() = productLauncher.showBottomNavBar
    /**
     * Each view getter runs findViewById on every access and returns null when there is no view,
     * so the many !! callers must run between view creation and destruction.
     */
    private val vAppBar: AppBarLayout? get() = view?.findViewById(R.id.app_bar)
    private val vSwipe: SwipeRefreshLayout? get() = view?.findViewById(R.id.statements_swipe)
    private val vEmpty: FrameLayout? get() = view?.findViewById(R.id.empty_container)
    private val vHeaderContainer: LinearLayout? get() = view?.findViewById(R.id.pager_container)
    private val vButtonsRows: LinearLayout? get() = view?.findViewById(R.id.product_details_buttons_container)
    private val vFullProgress: FullProgressView? get() = view?.findViewById(R.id.full_progress_dialog)
    private val vBackIcon: IconView? get() = view?.findViewById(R.id.include_back_icon)

    private val vContentContainer: NestedScrollView? get() = view?.findViewById(R.id.statements_container)

    private var vHeaderUi: HeaderUi? = null
    private var vContentUi: ContentUi? = null

    /**
     * Provides ProductDetailsViewModel and exactly one of two more: CreditScheduleViewModel for a
     * CreditDetailsBehavior, otherwise StatementsViewModel, which then requires a non-null
     * statementsBehavior.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mutableListOf<Pair<KClass<*>, () -> StrongViewModel>>().apply {
            add(vmCreator(ProductDetailsViewModel::class, ProductDetailsViewModel.Factory(productLauncher)))
            if (productLauncher.detailsBehavior is CreditDetailsBehavior) {
                add(vmCreator(CreditScheduleViewModel::class, CreditScheduleViewModel.Factory(productLauncher.productId)))
            } else {
                add(vmCreator(StatementsViewModel::class, StatementsViewModel.Factory(productLauncher.statementsBehavior!!)))
            }
        }.toMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()

        // Header and content must exist before configViewModel, because the observers reach them
        // through ?. and would silently skip a value that arrives first.
        initHeaderView()
        initContentView()

        setSwipeOffset()
        configViewModel()
        setClickListeners()
    }

    override fun onDestroyView() {
        // Drops the empty-state view while the container can still be found.
        vEmpty!!.removeAllViews()
        super.onDestroyView()
        // Clearing these makes the next onViewCreated build fresh header and content views for the
        // new hierarchy.
        vHeaderUi = null
        vContentUi = null
    }

    private fun setupAppBar() {
        activity?.title = ""
        vAppBar!!.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                // Forwards each app bar state change to the content view.
                vContentUi?.onStateChanged(appBarLayout, state)
            }
        })
    }

    private fun setSwipeOffset() {
        vSwipe!!.setOnRefreshListener { vContentUi?.pullToRefresh() }
        // Pull-to-refresh is only allowed while the app bar is fully expanded or a refresh is running
        vAppBar!!.addOnOffsetChangedListener { _, verticalOffset -> vSwipe?.isEnabled = verticalOffset == 0 || vSwipe?.isRefreshing == true }
        // Moves the spinner's end position to 1.5 times its current offset; for example, 100 px
        // becomes 150 px.
        vSwipe!!.setOnGlobalLayoutListener { vSwipe?.setProgressViewEndTarget(false, (vSwipe!!.progressViewEndOffset * 1.5).toInt()) }
        vSwipe!!.setColorSchemeResources(R.color._colorAccent)
    }


    private fun initContentView() {
        if (vContentUi == null) {
            // The generated id gives the dynamically added view an identity within the hierarchy;
            // the cast to View throws if the behavior returns a non-View ContentUi.
            vContentUi = vm().launcher.detailsBehavior.buildContentUI(requireContext()).apply {
                (this as? View)?.id = View.generateViewId()
                vContentContainer!!.addView(this as View)
            }

        }
        // Binds by concrete type to the matching view model; a ContentUi of any other type stays
        // unbound.
        when (val content = vContentUi) {
            is CreditScheduleView -> content.bind(this.viewLifecycleOwner) { vm(CreditScheduleViewModel::class) }
            is StatementsView -> content.bind(this.viewLifecycleOwner) { vm(StatementsViewModel::class) }
        }
        // Stops the swipe spinner once the content reports its refresh finished.
        vContentUi?.setRefreshDoneListener { vSwipe!!.isRefreshing = false }
    }

    private fun setClickListeners() {
        vBackIcon!!.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setPagerChangeListener() {
        // On each page change, the background, the view model selection and the content all follow
        // the newly shown product.
        vHeaderUi?.setPagerChangeListener {
            updateBg(it)
            vm().onProductSelected(it)
            vContentUi?.onProductChanged(it)
        }
    }

    private fun updateBg(productDvo: ProductsAdapterItem?) {
        if (productDvo is HomeItemDvo) {
            // If cardItem or its colour is null, the app bar falls back to gold and the status bar
            // to gray.
            val appBarColorId = productDvo.cardItem?.appBarBackgroundColor ?: R.color.colorAppBarCardGold
            val statusBarColorId = productDvo.cardItem?.statusBarColor ?: R.color.colorStatusBarCardGray
            vAppBar!!.run { setBackgroundColor(context.getColorCompat(appBarColorId)) }
            activity?.setStatusBarColor(statusBarColorId)
        }

        // Referral items get a white app bar and leave the status bar colour unchanged.
        if (productDvo is ReferralProductsAdapterItem) {
            val appBarColorId = R.color.white
            vAppBar!!.run { setBackgroundColor(context.getColorCompat(appBarColorId)) }
        }

    }

    private fun configViewModel() = vm().run {
        // A non-null dvo shows only the empty container and hides the swipe area and app bar; null
        // does the reverse. The container is cleared on every emission, so it never holds more
        // than one empty view.
        emptyDvo.observe(viewLifecycleOwner) { dvo ->
            this@ProductDetailsFragment.vEmpty!!.visibility = if (dvo == null) View.GONE else View.VISIBLE
            this@ProductDetailsFragment.vSwipe!!.visibility = if (dvo == null) View.VISIBLE else View.GONE
            this@ProductDetailsFragment.vAppBar!!.visibility = if (dvo == null) View.VISIBLE else View.GONE
            this@ProductDetailsFragment.vEmpty!!.removeAllViews()
            if (dvo != null) this@ProductDetailsFragment.vEmpty!!.addView(dvo.createView(this@ProductDetailsFragment.vEmpty!!))
        }
        backBtnVisibility.observe(viewLifecycleOwner) { visibility ->
            visibility?.let { isVisible ->
                this@ProductDetailsFragment.vBackIcon!!.visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }
        header.observe(viewLifecycleOwner) { dvo ->
            dvo ?: return@observe
            // The selected product sets the colours, and the list sets up the header.
            updateBg(dvo.product)
            updateHeader(dvo.products)
        }
        horizontalButtons.observe(viewLifecycleOwner) { dvos ->
            dvos ?: return@observe
            showHorizontalButtons(dvos)
        }
        progress.observe(viewLifecycleOwner) { visible ->
            visible ?: return@observe
            this@ProductDetailsFragment.vFullProgress!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    private fun showHorizontalButtons(dvos: List<ProductDetailsButtonDvo>) {
        // The row is rebuilt from scratch on every emission, so old buttons and their click
        // handlers are dropped.
        vButtonsRows!!.removeAllViews()
        dvos.forEach {
            (View.inflate(context, R.layout.product_details_button, null) as ProductDetailButton)
                .apply {
                    bind(it) { action ->
                        vm().onButtonClick(action)
                    }

                    vButtonsRows!!.addView(this)
                }
        }
    }

    private fun updateHeader(products: List<ProductsAdapterItem>) {
        // Without a positive product id the first product is selected
        val defaultProduct = products.firstOrNull { productLauncher.productId <= 0L || it.id == productLauncher.productId }
        defaultProduct?.let {
            vHeaderUi?.initHeaderProducts(products, it)
            vContentUi?.onProductChanged(it)
        }

    }

    override fun onPause() {
        super.onPause()
        // Passes pause on to the header.
        vHeaderUi?.onPause()
    }

    private fun initHeaderView() {
        if (vHeaderUi == null) {
            vHeaderUi = vm().launcher.detailsBehavior.buildHeaderUI(requireContext()).apply {
                (this as? View)?.id = View.generateViewId()
                vHeaderContainer!!.addView(this as View)
            }

            // These listeners are attached only when the header is freshly built, so they are not
            // added twice to the same view.
            setPagerChangeListener()
            vHeaderUi?.setActionClickListener { vm().onActionClick(it) }
        }
    }

    private fun vm() = vm(ProductDetailsViewModel::class)
}
