/*
 * Declares one-shot calls for a product's pending payments, its help content, general installment
 * help, and switching installments on or off.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpDto
import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentDto

interface CardCardUseCase {

    fun getPendingPayments(productId: Long): Single<List<PendingPaymentDto>>

    fun getProductHelp(productId: Long): Single<InstalmentsHelpDto>

    fun getInstallmentHelp(): Single<InstalmentsHelpDto>

    /**
     * Completes once the change is accepted, with no value.
     */
    fun setInstallmentStatus(productId: Long, enable: Boolean): Completable
}
