/*
 * Drives a moneybox details screen by publishing header data for the selected moneybox and by
 * opening related screens for it. The selected product id lives in a BehaviorSubject that starts
 * from the constructor value. The init chain joins that id with the latest moneybox list, so both
 * a new list and a new id refresh the header LiveData. The navigation methods read the same
 * subject, so they act on the last id pushed through observeProducts. The subscription is handed
 * to the base class through bindSubscribe.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators

import androidx.lifecycle.MutableLiveData
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.CardStatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.product.details.moneybox.history
import kz.landavo.starbanking.ui.screens.product.details.moneybox.history.MoneyboxHistoryLauncher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.info
import kz.landavo.starbanking.ui.screens.product.details.moneybox.info.InfoBottomSheet
import kz.landavo.starbanking.ui.screens.product.details.requisites.RequisitesLauncher
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.CardRequisitesBehavior
import kz.landavo.starbanking.ui.screens.product.details.settings.ProductSettingsLauncher
import kz.landavo.starbanking.ui.screens.product.settings
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsFilter
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.usecases.products.MoneyboxUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.startNewActivity

class MoneyboxViewModel(val prodId: Long) : StrongViewModel() {

    /**
     * createDefault gives the subject a value from construction on, which the value!! reads below
     * rely on. It also replays the current id to each new inner subscription in the switchMap.
     */
    private val productId = BehaviorSubject.createDefault(prodId)

    /**
     * These getters ask the injector again on every access rather than caching the result.
     */
    private val moneyboxUseCase: MoneyboxUseCase
        get() = getInjector().moneyboxUseCase
    private val accountsUseCase: ProductsContentUseCase
        get() = getInjector().provideProductsContentUseCase()

    private val productDvoMapper: ProductDvoMapper
        get() = getInjector().provideHomeDvoMapper()

    val header = MutableLiveData<HeaderDataDvo>()

    init {
        // Keeps the header in sync with the moneybox list and the currently selected moneybox
        accountsUseCase.observe()
            .filterOutOptional()
            .scheduleOnDb()
            .map { ProductsFilter.filterOut(it) }
            .map { productDvoMapper.mapToGoalDvo(it.depositEntities.filter { it.isMoneybox }) }
            .map {
                // Only items that are HomeItemDvo with a non-null moneybox imageId get a freshly
                // loaded image, taken from the path moneyboxUseCase returns for that moneybox's
                // id. Every other item passes through unchanged.
                it.map {
                    if (it is HomeItemDvo && it.moneybox?.imageId != null) {
                        it.copy(moneybox = it.moneybox.copy(image = productDvoMapper.imageLoader.load(moneyboxUseCase.getImagePath(it.moneybox.id))))
                    } else it
                }
            }
            .switchMap { products ->
                productId.filter { id -> products.any { product -> product.id == id } }.map {
                    // Emits nothing while the selected id is not among the moneyboxes
                    // in the latest list. Each new list restarts this inner stream, and it
                    // re-emits at once for the current id.
                    HeaderDataDvo(products, products.first { product -> product.id == it })
                }
            }
            .doOnNext {
                header.value = it
            }
            .bindSubscribe()
    }

    fun observeProducts(productId: Long) {
        // If the new id matches a moneybox in the current list, the header updates at once.
        // Otherwise nothing is emitted and the header keeps its old value.
        this.productId.next = productId
    }


    fun openInfo() = withActivity { InfoBottomSheet.start(it) }

    /**
     * Starts a refill transfer for a non-card product, targeting the currently selected id.
     */
    fun openRefill() = withActivity {
        it.startNewActivity(TransferActivity::class, TransferActivity.args(
                TransferLauncher.refillNotCardProduct(productId.value!!, context)
        ))
    }

    fun onHistoryClicked() {
        // The history screen gets the selected id together with statement behaviour.
        router.navigateTo(Screens.Moneybox.history(MoneyboxHistoryLauncher(productId.value!!, CardStatementsBehavior())))
    }

    fun onInfoClicked() {
        // The info screen gets the selected id, marked as a goal item, with deposit requisites
        // behaviour.
        router.navigateTo(Screens.Moneybox.info(RequisitesLauncher(productId.value!!, ProductsAdapterItem.GOAL_ITEM, CardRequisitesBehavior.DepositRequisitesBehavior(), true)))
    }

    fun onSettingsClicked() {
        router.navigateTo(Screens.Products.settings(ProductSettingsLauncher(productId.value!!, ProductsAdapterItem.GOAL_ITEM)))
    }
}
