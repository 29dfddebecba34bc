/*
 * Loads a single card for a detail screen and sends the user on to multicard account actions. On
 * creation it waits for the first present products content, maps every card entity to a display
 * object and publishes the one whose id equals the launcher's product id into card. The three
 * click handlers read the idn from card, so they do nothing until loading has set a card with an
 * idn. Factory passes the launcher in and takes the use case and mapper from the injector.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.rx2.awaitFirst
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.ext.setSafeValue
import kz.landavo.starbanking.coreui.vm.BaseViewModel
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountFragment
import kz.landavo.starbanking.ui.screens.add_product.add_account.behavior.MulticardAddAccountBehavior
import kz.landavo.starbanking.ui.screens.product.details.multicard.list.MulticardListLauncher
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional

class MulticardDetailViewModel(
    private val launcher: MulticardDetailLauncher,
    private val productsContentUseCase: ProductsContentUseCase,
    private val productDvoMapper: ProductDvoMapper
) : BaseViewModel() {

    /**
     * Ignores modelClass and always builds this view model, so the unchecked cast holds only when
     * this class is requested.
     */
    class Factory(private val launcher: MulticardDetailLauncher) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MulticardDetailViewModel(
                launcher,
                Any().injector.provideProductsContentUseCase(),
                Any().injector.provideHomeDvoMapper()
            ) as T
        }
    }

    /**
     * Holds the matched card; it stays empty until the first products emission has been mapped.
     */
    val card = MutableLiveData<HomeItemDvo>()

    init {
        // Every card entity is mapped with an empty second list before the id match, so all cards
        // are converted even though only one is kept.
        launch {
            // Fails with NoSuchElementException when no card matches the launcher's product id
            card.setSafeValue(productsContentUseCase.observe().filterOutOptional().awaitFirst().cardEntities.map { productDvoMapper.mapToCardDvo(it, emptyList()) }.first { it.id == launcher.productId })
        }
    }

    fun onOpenClicked() {
        // Without a loaded card or its idn the click is dropped and no navigation happens.
        card.value?.idn?.let {
            router.navigateTo(Screens.AddAccount(AddAccountFragment.AddAccountLauncher(behavior = MulticardAddAccountBehavior(it))))
        }
    }

    fun onLinkClicked() {
        card.value?.idn?.let {
            // Link and unlink open the same account list screen and differ only in the OperType
            // given to its launcher.
            router.navigateTo(Screens.MulticardAccList(MulticardListLauncher(it, MulticardListLauncher.OperType.LINK)))
        }
    }

    fun onUnlinkClicked() {
        card.value?.idn?.let {
            router.navigateTo(Screens.MulticardAccList(MulticardListLauncher(it, MulticardListLauncher.OperType.UNLINK)))
        }
    }
}
