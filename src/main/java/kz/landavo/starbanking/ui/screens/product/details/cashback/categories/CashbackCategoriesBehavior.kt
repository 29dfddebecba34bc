/*
 * Contract for a parcelable strategy that loads a product's cashback category items, reacts to
 * clicks and saves the chosen categories; an implementation must supply only loading.
 */
package kz.landavo.starbanking.ui.screens.product.details.cashback.categories

import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.adapter.CashbackCategoryAdapterItem
import kz.landavo.starbanking.utils.Optional

interface CashbackCategoriesBehavior : Parcelable {
    fun requestUpdates(productId: Long): Single<List<CashbackCategoryAdapterItem>>
    /**
     * By default a click changes nothing and emits an empty Optional.
     */
    fun onItemClicked(item: CashbackCategoryAdapterItem): Single<Optional<List<CashbackCategoryAdapterItem>>> = Single.just(Optional.empty())
    fun saveSelectedCategories(productId: Long, categories: List<SelectedCategory>): Completable = Completable.complete()
}
