/*
 * Declares loading a product's cashback category blocks for a given action and saving the
 * categories the user selected, as one-shot Single and Completable.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.cashback.CategoryBlockDto
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.SelectedCategory

interface CashbackUseCase {

    fun fetchCategories(productId: Long, action: String): Single<List<CategoryBlockDto>>

    fun saveSelectedCategories(
        productId: Long,
        categories: List<SelectedCategory>,
    ): Completable
}
