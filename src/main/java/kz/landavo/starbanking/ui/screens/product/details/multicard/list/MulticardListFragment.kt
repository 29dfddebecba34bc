/*
 * Shows the card products of one multicard in a list and lets the user open one of them. It is
 * built with a MulticardListLauncher, which it stores through launcher() and reads back as the
 * launcher property. The view model factory gets that launcher, and the toolbar title comes from
 * the launcher's operation type. In onViewCreated the fragment creates the adapter, observes the
 * view model's accounts and puts each non-null list into the adapter's cards block. Product clicks
 * and toolbar back clicks go to the view model.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.BaseFragment
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.coreui.ui.launcher
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.databinding.FragmentMulticardListBinding
import kz.landavo.starbanking.ui.screens.products.ProductsAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.localizer.Localizer

class MulticardListFragment : BaseFragment, FadeFragmentTransition {
    override fun getLayoutId(): Int = R.layout.fragment_multicard_list

    /**
     * Because this is lazy, the launcher is read when the map is first used rather than while the
     * fragment is being constructed.
     */
    override val viewModels: Map<String, () -> BaseViewModel> by lazy {
        mapOf(
            vmCreator(MulticardListViewModel::class, MulticardListViewModel.Factory(launcher))
        )
    }

    private val binding by viewBinding(FragmentMulticardListBinding::bind)
    internal val launcher: MulticardListLauncher get() = launcher() as MulticardListLauncher
    private val viewModel get() = vm(MulticardListViewModel::class)

    /**
     * ERROR-level deprecation stops Kotlin code from calling the empty constructor, but the
     * framework can still reach it by reflection when it recreates the fragment.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    private lateinit var productsAdapter: ProductsAdapter

    constructor(launcher: MulticardListLauncher) {
        launcher(launcher)
    }

    private val vToolbar: BaseToolbar get() = binding.toolbar
    private val vList: RecyclerView get() = binding.list
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first callback does anything, sending the clicked item to the view model; the
        // other two callbacks are empty.
        productsAdapter = ProductsAdapter(
            { viewModel?.onProductClick(it) },
            {},
            { _, _ -> }
        )

        vList.adapter = productsAdapter

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and
        // null emissions are skipped.
        viewModel?.accounts?.observe(viewLifecycleOwner, Observer { products ->
            products ?: return@Observer

            setBlock(products)
        })

        vToolbar.setupToolbar(Localizer.getString(launcher.operType.titleRes), onNavigationClickListener = {
            viewModel?.navigateBack()
        })
    }

    private fun setBlock(homeItemsDvo: List<ProductsAdapterItem>) {
        // Passes the products as the data of the BLOCK_CARDS block.
        productsAdapter.setBlockData(
            ProductsAdapter.BLOCK_CARDS,
            homeItemsDvo,
            false,
            false,
            true
        )
    }
}
