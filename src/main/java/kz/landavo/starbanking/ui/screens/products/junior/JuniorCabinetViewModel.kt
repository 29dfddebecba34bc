/*
 * Loads the junior cards, exposes them as display objects along with a loading flag, and turns a
 * card tap into opening product details. The init block starts two streams. One is a network
 * request whose subscription lifetime drives progress. The other observes stored cards and maps
 * every emitted list into JuniorCabinetCardDvo for list. The request's result is not read here;
 * list is filled only by the observed stream.
 */
package kz.landavo.starbanking.ui.screens.products.junior

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncher
import kz.landavo.starbanking.ui.screens.product.details.DetailsLauncherType
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsActivity
import kz.landavo.starbanking.ui.screens.product.details.ProductDetailsLauncher
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity

class JuniorCabinetViewModel : StrongViewModel() {

    /**
     * These initializers run in declaration order before init, which needs both to be assigned
     * already.
     */
    private val productsUseCase: ProductsContentUseCase = injector.provideProductsContentUseCase()
    private val productDvoMapper: ProductDvoMapper = injector.provideHomeDvoMapper()

    val list: MutableLiveData<List<JuniorCabinetCardDvo>> = MutableLiveData()
    val progress: MutableLiveData<Boolean> = MutableLiveData()

    init {
        productsUseCase.requestJuniorCards()
            .scheduleOnApi()
            .doOnSubscribe { progress.safeValue = true }
            .doFinally { progress.safeValue = false }
            .bindSubscribe()

        productsUseCase.observeJuniorCards()
            .scheduleOnDb()
            .doOnNext { list.safeValue = it.map(productDvoMapper::toJuniorCabinetCardDvo) }
            .bindSubscribe()
    }

    fun onItemClicked(dvo: JuniorCabinetCardDvo) {
        // Builds the details launcher from the tapped card's product and that product's adapter
        // item type.
        val launcher = ProductDetailsLauncher.launcher(
            dvo.product,
            dvo.product.typeProductsAdapterItem,
            true
        )
        // The activity start is wrapped in a VmAction and passed to invokeAction; the lambda gets
        // its target as it instead of the view model keeping one.
        VmAction {
            it.startNewActivity(ProductDetailsActivity::class) {
                // The DetailsLauncher tagged JUNIOR_CABINET is sent under the key extra_product,
                // and the details screen has to read that same key.
                putExtra("extra_product", DetailsLauncher(DetailsLauncherType.JUNIOR_CABINET, launcher))
            }
        }.let(::invokeAction)
    }
}
