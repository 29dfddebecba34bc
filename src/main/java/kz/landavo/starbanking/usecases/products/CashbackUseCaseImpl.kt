/*
 * Loads cashback category blocks for an account and saves the user's chosen categories through the
 * remote repository. Both requests send a parameter map keyed by ACTION and ACCOUNT_ID, and both
 * pass failures through handleErrors with the shared ErrorHandlerHelper. Saving also serializes
 * the selections to JSON under DATA, then refreshes accounts info through infoUseCase, so the
 * returned Completable finishes only after that refresh.
 */
package kz.landavo.starbanking.usecases.products

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.cashback.CategoryBlockDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.SelectedCategory
import kz.landavo.starbanking.ui.screens.product.details.cashback.categories.SelectedCategoryRequest
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class CashbackUseCaseImpl(val remoteRepository: RemoteRepository,
                          val errorHandlerHelper: ErrorHandlerHelper,
                          private val infoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase)
    : CashbackUseCase {

	override fun fetchCategories(productId: Long, action: String): Single<List<CategoryBlockDto>> {
		return remoteRepository
				.getCashbackCategories(hashMapOf("ACTION" to action,
				                                 "ACCOUNT_ID" to productId))
				.firstOrError()
				.map { it.blocks ?: listOf() }
				.handleErrors(errorHandlerHelper)
	}

	override fun saveSelectedCategories(productId: Long, categories: List<SelectedCategory>): Completable =
			SelectedCategoryRequest(categories)
					.let { Gson().toJson(it) }
					.let { remoteRepository.saveSelectedCategories(hashMapOf("ACTION" to "SAVE_CASHBACK_CATEGORIES",
					                                                         "ACCOUNT_ID" to productId,
					                                                         "DATA" to it)) }
					.flatMapCompletable { infoUseCase.fetchAccountsInfo() }
					.handleErrors(errorHandlerHelper)
}
