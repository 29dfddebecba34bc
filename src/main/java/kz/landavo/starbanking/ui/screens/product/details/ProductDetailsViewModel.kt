/*
 * Drives the product details screen from the behaviors held in a ProductDetailsLauncher, exposing
 * progress, header, back-button visibility, empty state and horizontal buttons as LiveData. On
 * creation it starts three subscriptions: back-button visibility, the stream of headers for
 * launcher.productId, and navigation events from the behavior. Each non-empty header selects its
 * product, which records it, rewrites launcher.productId, notifies the behavior and subscribes to
 * that product's buttons. The click handlers run only after a selection and show progress while
 * the behavior's action runs.
 */
package kz.landavo.starbanking.ui.screens.product.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.header.ActionDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.product.empty.CashbackEmptyDvo
import kz.landavo.starbanking.ui.screens.product.empty.ProductsEmptyDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.filterOutOptional

/**
 * компонент отображения детальной информации о продукте
 */
class ProductDetailsViewModel(val launcher: ProductDetailsLauncher) : StrongViewModel() {
    val progress = MutableLiveData<Boolean>().def(false)
    val header = MutableLiveData<HeaderDataDvo>()
    val backBtnVisibility = MutableLiveData<Boolean>()
    val emptyDvo = MutableLiveData<ProductsEmptyDvo>()
    val horizontalButtons: MutableLiveData<List<ProductDetailsButtonDvo>> = MutableLiveData()
    /**
     * Set only in onProductSelected; while it is null both click handlers return at once.
     */
    private var lastProduct: ProductsAdapterItem? = null

    init {
        // Shown before any subscription starts and cleared by the first header emission, whether
        // that header is empty or not.
        progress.value = true

        launcher.detailsBehavior.getBackBtnVisibility()
            .scheduleOnDb()
            .doOnSuccess { result -> backBtnVisibility.value = result }
            .bindSubscribe()

        launcher.detailsBehavior.getProducts(launcher.productId)
            .scheduleOnDb()
            .doOnNext {
                // A product id of 0 means no product: for example id 0 shows CashbackEmptyDvo and
                // is then dropped by the filter below, while id 42 sets the header, clears the
                // placeholder and goes on to selection.
                if (it.product.id != 0L) {
                    header.value = it
                    emptyDvo.value = null
                } else {
                    emptyDvo.value = CashbackEmptyDvo()
                }
                progress.value = false
            }
            .filter { it.product.id != 0L }
            .compose {
                // When cacheOnlyFirst is true only the first non-empty header selects its product;
                // otherwise every later header calls onProductSelected again and requests its
                // buttons again.
                if (launcher.detailsBehavior.cacheOnlyFirst()) it.doOnNextFirst {
                    onProductSelected(it.product)
                } else it.doOnNext {
                    onProductSelected(it.product)
                }
            }
            .bindSubscribe()

        launcher.detailsBehavior.observeNavigation()
            .filterOutOptional()
            .scheduleOnDb()
            .doOnNext { invokeAction(it) }
            .bindSubscribe()
    }

    fun onProductSelected(product: ProductsAdapterItem) {
        lastProduct = product
        // Mutating the shared launcher means anything that later reads or parcels it sees the
        // newly selected product id.
        launcher.apply {
            productId = product.id
        }
        launcher.detailsBehavior.onSelectProduct(product)
            .scheduleOnApi()
            .bindSubscribe(bindName = "onProductSelected")
        getButtons(product.id)
    }

    private fun getButtons(id: Long) {
        launcher.detailsBehavior.observeButtons(id)
            .scheduleOnDb()
            .doOnNext {
                horizontalButtons.value = it
            }
            .bindSubscribe(bindName = "observeButtons")
    }

    fun onActionClick(@ActionDvo.ProductAction actionId: String) {
        // Without a selected product no progress is shown and no action runs.
        val dvo = lastProduct ?: return
        progress.value = true

        launcher.detailsBehavior.onActionClick(actionId, dvo)
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { progress.value = false }
            .bindSubscribe(bindName = "onActionClick")
    }


    fun onButtonClick(id: Int) {
        val dvo = lastProduct ?: return
        progress.value = true

        launcher.detailsBehavior.onButtonsClicked(dvo, id)
            .scheduleOnApi()
            .invoiceAction()
            .doFinally { progress.value = false }
            .bindSubscribe(bindName = "onButtonClick")

    }


    companion object {
        const val PRINTABLE_STATEMENT_REQUEST = 6518
    }

    class Factory(private val launcher: ProductDetailsLauncher) : ViewModelProvider.Factory {
        /**
         * The requested class is ignored; this factory always builds a ProductDetailsViewModel for
         * its launcher and casts it unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductDetailsViewModel(launcher) as T
    }
}
