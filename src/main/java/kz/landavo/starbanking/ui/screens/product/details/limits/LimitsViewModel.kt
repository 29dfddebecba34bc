/*
 * Drives the card limits screen by watching the product list for the card whose id the launcher
 * carries, then loading limits and exposing them, a progress flag and info visibility as LiveData.
 * The matched card is cached in product so that closing a limit's detail screen can reload the
 * list. Clicks open either a fixed info sheet or a detail fragment for one limit.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.limits.LimitItemDvo
import kz.landavo.starbanking.ui.screens.product.details.limits.edit.LimitDetailFragment
import kz.landavo.starbanking.ui.screens.product.details.limits.edit.LimitEditLauncher
import kz.landavo.starbanking.ui.screens.product.details.limits.info.InfoBottomSheet
import kz.landavo.starbanking.usecase.products.actions.ProductActionsUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.localizer.Localizer

class LimitsViewModel(
        private val launcher: LimitsLauncher,
        private val productActionsUseCase: ProductActionsUseCase = Any().injector.provideProductActionsUseCase(),
        private val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
        private val limitsMapper: LimitsMapper = Any().injector.provideLimitsMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val limits = MutableLiveData<List<LimitItemDvo>>()
    val infoVisible = MutableLiveData<Boolean>()

    private var product: CardEntity? = null

    /**
     * Every emission of the product list triggers a new limits request, so later product updates
     * refresh the screen as well.
     */
    init {
        // The first call throws if no card has launcher.productId, so that id must match a card in
        // the emitted list.
        accountsUseCase.observe()
                .filterOutOptional()
                .map { products -> products.cardEntities.first { it.id == launcher.productId } }
                .scheduleOnDb()
                .doOnNext {
                    // Junior cards hide the info entry.
                    infoVisible.value = !it.isJunior
                    // This card is cached for onLimitEditClick, which reloads limits after an
                    // edit.
                    product = it
                    fetchLimits(it)
                }
                .bindSubscribe(tag = "getProducts")
    }

    /**
     * The request takes no card argument; the card is used only for its productCode, which decides
     * whether items offer editing.
     */
    private fun fetchLimits(product: CardEntity) {
        // The doFinally below clears this flag whether the request succeeds or fails.
        progress.value = true
        productActionsUseCase.cardLimit
                .scheduleOnApi()
                .map { limitsMapper.mapToLimitItemsDvo(it.cardLimits, isLimitEditVisible(product.productCode)) }
                .doOnSuccess { limits.value = it }
                .doFinally { progress.value = false }
                .bindSubscribe()
    }

    /**
     * Shows the same localized title and message each time, independent of the loaded limits.
     */
    fun onInfoClick() = withActivity { activity ->
        val launcher = InfoBottomSheet.InfoLauncher(
                Localizer.getString(R.string.limit_quasi_title),
                Localizer.getString(R.string.limit_quasi_message)
        )
        InfoBottomSheet.show(activity, launcher)
    }

    /**
     * The listener refetches limits for the cached card and does nothing if no card has been
     * loaded yet.
     */
    fun onLimitEditClick(limitItemDvo: LimitItemDvo) = invokeAction(VmAction { activity ->
        val launcher = LimitEditLauncher(limitItemDvo)
        val detailFragment = LimitDetailFragment.newInstance(launcher, listener = {
            product?.let(::fetchLimits)
        })
        activity.nextFragment(detailFragment) { fadeAnimations() }
    })

    /**
     * <p>
     * Скрывает возможность изменения лимита на 2 продуктах.
     */
    private fun isLimitEditVisible(productCode : String) : Boolean {
        // Any other code, including an empty one, keeps editing visible.
        val shouldHideLimit = productCode == "0.300.1500.20" || productCode == "0.300.1500.19"
        return !shouldHideLimit
    }

    /**
     * Passes only the launcher, so the use cases and mapper come from the constructor's injector
     * defaults.
     */
    class Factory(val launcher: LimitsLauncher) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LimitsViewModel(launcher) as T
        }
    }
}
