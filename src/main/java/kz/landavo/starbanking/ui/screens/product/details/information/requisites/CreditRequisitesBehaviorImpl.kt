/*
 * Finds one credit product by id in the products content stream, maps it to a credit display
 * object and lets the caller's RequisiteBehavior build the requisite rows from it. The chain ends
 * at the first matching credit through firstOrError, so later content updates do not emit again.
 * If the stream completes before any match, the Single fails instead.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.requisites

import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.product.details.requisites.HintValueAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.requisites.behaviors.RequisiteBehavior
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.optional

@Parcelize
class CreditRequisitesBehaviorImpl : CreditRequisitesBehavior {
    // Resolved from the injector on every access, so nothing is kept in the parcel
    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()
    private val mapper: ProductDvoMapper
        get() = Any().injector.provideHomeDvoMapper()

    override fun getRequisites(
        productId: Long,
        requisitesBehavior: RequisiteBehavior
    ): Single<List<HintValueAdapterItem>> =
        accountsUseCase
            .observe()
            .filterOutOptional()
            .map {
                // find returns the first credit whose id equals productId, or null when none does.
                it.creditEntities.find { acc -> acc.id == productId }.optional()
            }
            .filterOutOptional()
            .map {
                mapper.mapToCreditDvo(it)
            }
            .firstOrError()
            .flatMap {
                requisitesBehavior.getRequisites(it)
            }
}
