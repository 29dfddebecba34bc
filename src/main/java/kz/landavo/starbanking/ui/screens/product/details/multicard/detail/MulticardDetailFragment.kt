/*
 * Shows the multicard management screen, built from a MulticardDetailLauncher that carries the
 * product id. The launcher is handed to the view model factory, and the view model's card data is
 * bound into CardItemView. Open, link and unlink clicks are forwarded to the view model, and so
 * are toolbar back and system back. The view model comes from vm() as a nullable value, so each
 * call uses ?. and does nothing when it is absent.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.detail

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBindingFragment
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.BaseFragment
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.databinding.FragmentMulticardDetailBinding
import kz.landavo.starbanking.ui.screens.product.details.header.cards.CardItemView
import kz.landavo.starbanking.ui.widgets.ProductDetailButton
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.localizer.Localizer

class MulticardDetailFragment : BaseFragment, FadeFragmentTransition {

    /**
     * This constructor is marked as an error-level deprecation, so Kotlin source cannot call it.
     * Code must use the launcher constructor so the screen has its product id.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: MulticardDetailLauncher) : super() { this.launcher(launcher) }

    override fun getLayoutId(): Int = R.layout.fragment_multicard_detail

    /**
     * The map is lazy, so the factory reads launcherArg only on first access, after the
     * constructor has stored the launcher.
     */
    override val viewModels: Map<String, () -> BaseViewModel> by lazy {
        mapOf(
            vmCreator(MulticardDetailViewModel::class, MulticardDetailViewModel.Factory(this.launcherArg))
        )
    }

    private val binding by viewBindingFragment<FragmentMulticardDetailBinding> { FragmentMulticardDetailBinding.bind(it.requireView()) }
    /**
     * This cast throws ClassCastException if the stored launcher is of some other type.
     */
    private val launcherArg get() = launcher() as MulticardDetailLauncher

    private val viewModel: MulticardDetailViewModel? get() = vm(MulticardDetailViewModel::class)

    private val vToolbar: BaseToolbar get() = binding.toolbar
    private val vCardItem: CardItemView get() = binding.cardItem
    private val vOpen: ProductDetailButton get() = binding.open
    private val vLink: ProductDetailButton get() = binding.link
    private val vUnlink: ProductDetailButton get() = binding.unlink

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.observe()
        this.initBtns()
        this.vToolbar.setupToolbar(Localizer.getString(R.string.multicard_managing)) { this.viewModel?.navigateBack() }
    }

    private fun initBtns() = with(this) {
        vOpen.setOnClickListener { this.viewModel?.onOpenClicked() }
        vLink.setOnClickListener { this.viewModel?.onLinkClicked() }
        vUnlink.setOnClickListener { this.viewModel?.onUnlinkClicked() }
    }

    private fun observe() = with(this) {
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. A
        // null value is ignored, and the last bound card stays on screen.
        this.viewModel?.card?.observe(viewLifecycleOwner) { dvo ->
            if (dvo == null) return@observe
            this.vCardItem.bind(dvo)
        }
    }

    /**
     * Always returns true, marking the back press as handled, even when viewModel is null and
     * nothing navigates.
     */
    override fun handleActivityBackPressed(): Boolean = with(this) {
        this.viewModel?.navigateBack()
        return true
    }

}
