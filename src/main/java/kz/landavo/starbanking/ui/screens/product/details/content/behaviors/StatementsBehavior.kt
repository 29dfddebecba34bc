/*
 * Adds statement loading and click handling for a product on top of the filter behaviour, and is
 * Parcelable so an implementation can be carried in a parcel. Implementers supply fetching,
 * observing and item clicks, while the secondary filter defaults to off.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.behaviors

import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.utils.extension.toSingle

interface StatementsBehavior: Parcelable, StatementFilterBehavior {

    fun fetchStatements(product: ProductsAdapterItem, filterDvo: StatementFilterDvo): Single<List<StatementDto>>

    fun observeStatements(
            product: ProductsAdapterItem,
            filterDvo: StatementFilterDvo
    ): Observable<List<StatementAdapterItem>>

    fun onStatementClick(product: ProductsAdapterItem, item: StatementAdapterItem): Single<VmAction>

    /**
     * Defaults to a single false, so the secondary filter is reported as inactive unless an
     * implementer overrides it.
     */
    fun getObserveSecondaryFilter(): Observable<Boolean> = Observable.just(false)

    /**
     * The default returns an action whose body is empty, so a click has no effect.
     */
    fun onSecondaryFilterClick(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

}
