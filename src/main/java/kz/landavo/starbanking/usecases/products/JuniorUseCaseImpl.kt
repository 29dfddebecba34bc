/*
 * Implements JuniorUseCase by calling the matching remote repository method and taking its first
 * emission with firstOrError. It then extracts one response field and routes failures through
 * handleErrors.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Single

import kz.landavo.starbanking.data.model.api.account.JuniorMoneyRequest
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

class JuniorUseCaseImpl(
	val remoteRepository: RemoteRepository,
	val errorHandlerHelper: ErrorHandlerHelper
) : JuniorUseCase {
	override fun juniorCheck(phone: String): Single<String> {
		return remoteRepository.juniorCheck(phone).firstOrError()
				.map { it.status }
				.handleErrors(errorHandlerHelper)
	}

	override fun getJuniorMoneyRequest(id: String): Single<JuniorMoneyRequest> {
		return remoteRepository.getJuniorMoneyRequestDetails(id)
				.firstOrError()
				.map { (it.reason) as JuniorMoneyRequest }
				.handleErrors(errorHandlerHelper)
	}

	override fun setJuniorMoneyRequestStatus(id: String, status: String): Single<String> {
		return remoteRepository.setJuniorMoneyRequestStatus(id, status)
				.firstOrError()
				.map { (it.reason) as String }
				.handleErrors(errorHandlerHelper)
	}
}
