/*
 * Reads pending payments and help content from the remote repository and switches a product's
 * installment status. After the server accepts a status change, it also updates the stored
 * accounts info through AccountsInfoUseCase. Every call takes the first remote emission and passes
 * errors through handleErrors.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto
import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.usecases.exceptions.ErrorHandlerHelper
import kz.landavo.starbanking.usecases.exceptions.handleErrors

/**
 * When infoUseCase is not passed in, it comes from the injector, so the local status update below
 * uses the app-wide instance.
 */
class CardCardUseCaseImpl(
    val remoteRepository: RemoteRepository,
    val errorHandlerHelper: ErrorHandlerHelper,
    private val infoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase
) : CardCardUseCase {

    override fun getPendingPayments(productId: Long): Single<List<PendingPaymentDto>> {
        return remoteRepository.getPendingPayments(productId)
            .firstOrError()
            .map { it.dtos }
            .handleErrors(errorHandlerHelper)
    }

    override fun getProductHelp(productId: Long): Single<InstalmentsHelpDto> {
        // Uses the same endpoint as getInstallmentHelp; the ACTION value and the ACCOUNT_ID entry
        // select help for this one product.
        return remoteRepository.getProductHelp(hashMapOf("ACTION" to "GET_PRODUCT_HELP", "ACCOUNT_ID" to productId))
            .firstOrError()
            .map { it.instalmentsHelpDto }
            .handleErrors(errorHandlerHelper)
    }

    override fun getInstallmentHelp(): Single<InstalmentsHelpDto> {
        // Has no ACCOUNT_ID entry, so the request is not tied to any product.
        return remoteRepository.getProductHelp(hashMapOf("ACTION" to "GET_INSTALLMENT_HELP"))
            .firstOrError()
            .map { it.instalmentsHelpDto }
            .handleErrors(errorHandlerHelper)
    }

    override fun setInstallmentStatus(productId: Long, enable: Boolean): Completable {
        return remoteRepository.setInstallmentStatus(productId, enable)
            .doOnNext {
                // Runs only after the server emits a response, so a failed remote call leaves the
                // stored status unchanged; the Completable returned here is not subscribed.
                infoUseCase.setInstalementStatus(productId, enable)
            }
            .ignoreElements()
            .handleErrors(errorHandlerHelper)
    }
}
