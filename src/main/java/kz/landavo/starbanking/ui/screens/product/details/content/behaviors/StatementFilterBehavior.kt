/*
 * Supplies default statement-filter behaviour for a product screen: a date window from seven days
 * before now up to now, given both as a one-off Single and as an Observable of an Optional.
 * Implementers must handle filter clicks, and sharing defaults to visible.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.behaviors

import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.minusDays
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle

interface StatementFilterBehavior {

    /**
     * The product is not used, and the range comes from two separate Calendar instances, so each
     * call yields a fresh window ending at the current moment.
     */
    fun getFilter(product: ProductsAdapterItem): Single<StatementFilterDvo> {
        return StatementFilterDvo(
                Calendar.getInstance().minusDays(7),
                Calendar.getInstance()
        ).toSingle()
    }

    fun observeFilter(): Observable<Optional<StatementFilterDvo>> {
        return StatementFilterDvo(
                Calendar.getInstance().minusDays(7),
                Calendar.getInstance()
        ).optional().toObservable()
    }

    fun onFilterClick(product: ProductsAdapterItem, dvo: StatementFilterDvo): Single<VmAction>

    fun getShareVisibility(): Single<Boolean> = Single.just(true)
}
