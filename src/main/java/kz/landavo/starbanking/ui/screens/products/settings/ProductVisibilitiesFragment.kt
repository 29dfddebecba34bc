/*
 * Shows a list of product sections whose visibility the user can toggle. The adapter is built
 * before the view model is observed, because the observers push the full product list, single-item
 * updates and the loading state into it. Switch changes flow back to the view model through the
 * adapter callback.
 */
package kz.landavo.starbanking.ui.screens.products.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.products.settings.adapter.ProductVisibilitiesAdapter
import kz.landavo.starbanking.utils.extension.setStatusBarColor
import kz.landavo.starbanking.utils.localizer.Localizer

class ProductVisibilitiesFragment : BaseSecondaryFragment() {
    override val layoutId: Int = R.layout.productvisibilities_fragment

    /**
     * The list and progress getters assert that the view exists, so they only work while the view
     * is alive. The toolbar getter tolerates a missing view.
     */
    private val vList: RecyclerView
        get() = view!!.findViewById(R.id.rv_sections)
    private val vSectionsToolbar: BaseToolbar?
        get() = view?.findViewById(R.id.productvisibilities_toolbar)
    private val vProgress: FullProgressView
        get() = view!!.findViewById(R.id.progress_dialog)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(ProductVisibilitiesViewModel::class, ProductVisibilitiesViewModel.Factory()))
    }

    /**
     * Assigned in initSections, and the observers use it, so it must be set before configViewModel
     * runs.
     */
    private lateinit var sectionAdapter: ProductVisibilitiesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setStatusBarColor(R.color.statusBarColorGray)
        vSectionsToolbar?.setupToolbar(Localizer.getString(R.string.product_settings_title))

        initSections()
        configViewModel()
    }

    private fun initSections() {
        sectionAdapter = ProductVisibilitiesAdapter {
            vm<ProductVisibilitiesViewModel>().sectionSwitchChanged(it)
        }
        vList.adapter = sectionAdapter
    }

    private fun configViewModel() {
        val vm = vm<ProductVisibilitiesViewModel>()
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed, and
        // null emissions are ignored.
        vm.products.observe(viewLifecycleOwner, Observer<List<ProductsAdapterItem>> {
            if (it == null) return@Observer
            sectionAdapter.setItems(it)
        })
        vm.progress.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it == null) return@Observer
            vProgress.visibility = if (it) View.VISIBLE else View.GONE
        })
        // Passes a single changed item to the adapter instead of the whole list.
        vm.updateHomeItemDvo.observe(viewLifecycleOwner, Observer<HomeItemDvo> {
            if (it == null) return@Observer
            sectionAdapter.updateItem(it)
        })
    }
}
