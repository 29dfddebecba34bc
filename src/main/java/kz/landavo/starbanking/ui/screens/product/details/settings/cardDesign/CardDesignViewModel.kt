/*
 * Loads card design categories, stores each category followed by its designs in one flat cache,
 * and publishes only the designs whose category is checked. Loading fills the cache and then
 * selects every category, which rebuilds the visible list. The filter dialog receives the same
 * selectedCategory list. Tapping a design makes it the only checked one. Saving sends that
 * design's image name for the account, while reset sends "return" and reloads.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CopyOnWriteArrayList
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.safeValue
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.utils.extension.show
import kz.landavo.starbanking.utils.localizer.Localizer

class CardDesignViewModel : StrongViewModel() {
    val list = MutableLiveData<List<IAdapterItem>>()
    val productsUseCase: ProductsUseCase = injector.provideProductsUseCase()

    // All loaded categories followed by their designs; the visible list is filtered from it
    private val cacheList = CopyOnWriteArrayList<IAdapterItem>()
    val progress = MutableLiveData<Boolean>()
    /**
     * The filter fragment launcher gets this same list instance, and getItems only reads each
     * entry's isChecked flag from it.
     */
    val selectedCategory = mutableListOf<CardDesignCategoryDvo>()

    init {
        getDesigns()
    }

    private fun getDesigns() {
        // Cleared before the request is made, so a reload after reset replaces the entries instead
        // of appending duplicates.
        cacheList.clear()
        productsUseCase.getCardDesign()
            .scheduleOnApi()
            .doOnSubscribe { progress.safeValue = true }
            .doFinally { progress.safeValue = false }
            .map { it.filter { item -> item.images?.isNotEmpty() == true } }
            .doOnSuccess {
                // Categories with no images were already dropped by the map step. Each remaining
                // category is added just before its own designs.
                it.forEach { parent ->
                    cacheList.add(
                        CardDesignCategoryDvo(
                            id = parent.id ?: -1,
                            image = injector.provideImageLoader().load(
                                "https://m.bank.example/resources/v2/cards/individualkartakarta/detail/${parent.image}"
                            ),
                            name = parent.description.orEmpty(),
                            isChecked = true
                        )
                    )
                    // Null image entries are skipped. A missing category id becomes -1 for both
                    // the category and its designs' parentId, so they still match in getItems.
                    cacheList.addAll(
                        parent.images.orEmpty().mapNotNull { image ->
                            image?.let {
                                CardDesignDvo(
                                    id = it.id ?: -1,
                                    image = injector.provideImageLoader().load(
                                        "https://m.bank.example/resources/v2/cards/individualkartakarta/detail/${it.image}"
                                    ),
                                    isChecked = false,
                                    parentId = parent.id ?: -1,
                                    imageName = it.image.orEmpty()
                                )
                            }
                        }
                    )
                }
                // Every category is created with isChecked = true, so at first the list shows all
                // designs. For example, categories with 3 and 2 designs give a list of 5.
                onCategorySelected(cacheList.filterIsInstance<CardDesignCategoryDvo>())
            }
            .bindSubscribe(tag = "getCategory")
    }

    fun onCategorySelected(dvo: List<CardDesignCategoryDvo>) {
        selectedCategory.clear()
        selectedCategory.addAll(dvo)
        getItems()
    }

    fun onItemClicked(dvo: CardDesignDvo) {
        // Only designs are kept, and exactly the tapped id ends up checked. If designs 7 and 9 are
        // shown and 9 is tapped, 7 becomes false and 9 becomes true.
        val newList = list.value.orEmpty().filterIsInstance<CardDesignDvo>().map {
            if (it.id == dvo.id) it.copy(isChecked = true) else it.copy(isChecked = false)
        }
        list.value = newList
    }

    fun onBackClicked() {
        router.exit()
    }

    private fun getItems() {
        // Category entries never pass this filter. With category 1 checked and category 2
        // unchecked, only designs whose parentId is 1 are shown.
        list.value = cacheList.filter {
            it is CardDesignDvo && selectedCategory.filter { category -> category.isChecked }
                .map { category -> category.id }.contains(it.parentId)
        }
    }

    fun onSaveClicked(accountId: Long) {
        // Designs start unchecked, so saving does nothing until a design has been tapped.
        val dvo = list.value.orEmpty().find { it is CardDesignDvo && it.isChecked } ?: return
        productsUseCase.setCardDesign(accountId, (dvo as CardDesignDvo).imageName)
            .scheduleOnApi()
            .doOnSubscribe { progress.safeValue = true }
            .doFinally { progress.safeValue = false }
            .doOnSuccess { reason ->
                withActivity {
                    // The alert cannot be dismissed by cancelling. Its positive button is what
                    // closes the screen.
                    it.showAlert(
                        reason.reason,
                        cancelable = false,
                        positiveCallback = {
                            router.exit()
                        }
                    )
                }
            }
            .bindSubscribe(tag = "onSaveClicked")
    }

    fun onFilterClicked() {
        withFragment {
            CardDesignFilterFragment(
                CardDesignFilterLauncher(
                    selectedCategory
                )
            ).show(it.childFragmentManager)
        }
    }

    fun onResetClicked(accountId: Long) {
        withActivity {
            it.showAlert(
                Localizer.getString(R.string.individual_kk_return),
                positive = Localizer.getString(R.string.shared_yes),
                negative = Localizer.getString(R.string.shared_cancel),
                cancelable = false,
                positiveCallback = {
                    productsUseCase.setCardDesign(accountId, "return")
                        .scheduleOnApi()
                        .doOnSubscribe { progress.safeValue = true }
                        .doFinally { progress.safeValue = false }
                        .doOnSuccess {
                            // Reloading runs onCategorySelected again with freshly checked
                            // categories, so any earlier filter choice and design selection are
                            // lost.
                            getDesigns()
                        }
                        .bindSubscribe(tag = "onResetClicked")
                }
            )
        }
    }
}
