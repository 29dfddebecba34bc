/*
 * Loads cashback categories for a product through the use case, maps them to adapter items and
 * keeps that list. Clicks toggle the selected flag on the kept items in place and emit the same
 * list. requestUpdates must therefore run before onItemClicked, or clicks work on an empty list.
 * Parceling keeps no state, so a restored instance starts with an empty list until it loads again.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem
import kz.landavo.starbanking.usecases.products.CashbackUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional

class CashbackCategoriesBehaviorImpl : CashbackCategoriesBehavior {

    private val mapper: CategoriesMapper = CategoriesMapper()
    val cashbackUsecase: CashbackUseCase = Any().injector.cashbackUseCase
    /**
     * Filled by requestUpdates. onItemClicked changes the selected flags of these same objects
     * rather than making copies.
     */
    private var categories: List<CashbackCategoryAdapterItem> = emptyList()

    override fun requestUpdates(productId: Long): Single<List<CashbackCategoryAdapterItem>> {
        // The string is passed to the use case along with the product id. Each load replaces the
        // kept list with the newly mapped one.
        return cashbackUsecase.fetchCategories(productId, "GET_CASHBACK_CATEGORIES").map { dtos ->
            categories = mapper.mapCategoryBlockDtoToDvos(dtos)
            return@map categories
        }
    }

    override fun onItemClicked(item: CashbackCategoryAdapterItem): Single<Optional<List<CashbackCategoryAdapterItem>>> {
        return when (item) {
            is CashbackCategoryDvo -> {
                // Read-only categories are left out here, so they can never be toggled and never
                // count toward the limit.
                val cancellableCategories = categories.filterIsInstance<CashbackCategoryDvo>().filter { !it.readOnly }
                // If the limit is reached, clicking a further unselected item changes nothing, but
                // the unchanged list is still emitted.
                if (item.selected) {
                    cancellableCategories.find { it.id == item.id }?.selected = false
                } else if (cancellableCategories.filter { it.selected }.size < CashbackCategoriesViewModel.MAX_SELECTABLE_CATEGORY_COUNT) {
                    // at most two editable categories can be selected at once
                    cancellableCategories.find { it.id == item.id }?.selected = true
                }
                // The whole kept list is emitted even when no flag changed, for example when the
                // clicked id is read-only.
                Single.just(categories.optional())
            }
            else -> Single.just(Optional.empty())
        }
    }

    override fun saveSelectedCategories(productId: Long, categories: List<SelectedCategory>): Completable {
        return cashbackUsecase.saveSelectedCategories(productId, categories)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only a marker int is written, so the loaded categories are lost across parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackCategoriesBehaviorImpl> {
            override fun createFromParcel(parcel: Parcel): CashbackCategoriesBehaviorImpl {
                // The marker is read back so the parcel's read position matches what writeToParcel
                // wrote.
                parcel.readInt()
                // The new instance has an empty category list and gets its use case from the
                // injector again.
                return CashbackCategoriesBehaviorImpl()
            }

            override fun newArray(size: Int): Array<CashbackCategoriesBehaviorImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
