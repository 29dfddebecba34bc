/*
 * Supplies the card-specific statements behavior for a product details screen. It loads statements
 * through StatementsUseCase, maps them to adapter items, and turns item and filter clicks into
 * VmAction work. The selected date range lives in filterSubject: onFilterClick opens
 * HistoryFilterFragment and pushes the picked range into it, and observers of observeFilter get
 * the latest value at once. Mapper and use case are looked up from the injector on demand, so the
 * parcelable class has no constructor state of its own.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.behaviors

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsDetailsActivity
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultBehavior
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementInstallmentDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsMapper
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.content.statements.details.StatementDetailsBehavior
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.convertToDateString
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

@Parcelize
class CardStatementsBehavior : StatementsBehavior {

    /**
     * Starts empty so that subscribers get a value as soon as they subscribe. It is ignored on
     * parcel, so a restored instance starts again with an empty filter rather than the last
     * selection.
     */
    @IgnoredOnParcel
    private val filterSubject = BehaviorSubject.createDefault<Optional<StatementFilterDvo>>(
        Optional.empty()
    )

    // Resolved from the injector on every access
    private val mapper: StatementsMapper
        get() = Any().injector.provideStatementsMapper()

    /**
     * Like mapper, this is a getter rather than a stored field, so it is never written into the
     * parcel.
     */
    private val statementsUseCase: StatementsUseCase
        get() = Any().injector.statementsUseCase

    override fun observeFilter(): Observable<Optional<StatementFilterDvo>> = filterSubject

    override fun fetchStatements(
        product: ProductsAdapterItem,
        filterDvo: StatementFilterDvo,
    ): Single<List<StatementDto>> {
        // Request parameters go as a key map. Dates are converted to strings, and the card-account
        // flag is sent as a number, for example isCardAcc true sends CARDACC 1.
        return statementsUseCase.fetchStatements(
            hashMapOf(
                "ACTION" to "GET_EXT_STATEMENT",
                "VERSION" to 2,
                "ACCOUNT_ID" to product.id,
                "DATE_BEGIN" to filterDvo.startDate.convertToDateString(),
                "DATE_END" to filterDvo.endDate.convertToDateString(),
                "CARDACC" to if (product.isCardAcc) 1 else 0
            )
        )
    }

    override fun observeStatements(
        product: ProductsAdapterItem,
        filterDvo: StatementFilterDvo,
    ): Observable<List<StatementAdapterItem>> {
        // Only HomeItemDvo carries the currency needed for mapping, so any other product yields a
        // single empty list.
        if (product !is HomeItemDvo) {
            return Observable.just(listOf())
        }

        // Each emission from the use case is remapped, so the list is rebuilt whenever the
        // statements for this account and date range emit again.
        return statementsUseCase.observeStatements(
            product.id,
            filterDvo.startDate,
            filterDvo.endDate,
        ).map { mapper.mapToCardStatementItemDvo(it, product.currency) }
    }

    override fun onStatementClick(product: ProductsAdapterItem, item: StatementAdapterItem): Single<VmAction> {
        return VmAction {
            // The action does nothing for products that are not HomeItemDvo, and likewise for
            // items that are not StatementItemDvo.
            if (product !is HomeItemDvo) {
                return@VmAction
            }

            if (item is StatementItemDvo) {
                // A null instalment means a plain transaction, shown with its transaction
                // identifiers and a flag for whether the product has a card. Otherwise the
                // installment details behavior receives the whole item.
                val behavior: PaymentResultBehavior = when (item.instalement) {
                    null -> StatementDetailsBehavior(
                        item.id.toString(),
                        product.currency,
                        product.id.toString(),
                        item.rrn,
                        item.transactionId,
                        item.eci,
                        item.operDate,
                        item.operTime,
                        item.amount,
                        product.cardItem != null
                    )
                    else -> StatementInstallmentDetailsBehavior(
                        product.id,
                        product.currency,
                        item
                    )
                }
                // The chosen behavior is wrapped in PaymentResultLauncher and passed as arguments
                // to PaymentsDetailsActivity, which is started from the action's receiver.
                it.startNewActivity(
                    PaymentsDetailsActivity::class,
                    PaymentsDetailsActivity.args(
                        PaymentResultLauncher(
                            behavior,
                            null,
                            true
                        )
                    )
                )
            }
        }.toSingle()
    }

    override fun onFilterClick(product: ProductsAdapterItem, dvo: StatementFilterDvo): Single<VmAction> {
        return VmAction {
            // The current range is passed as epoch milliseconds so the picker opens preset to it.
            val startMillis = dvo.startDate.timeInMillis
            val endMillis = dvo.endDate.timeInMillis

            HistoryFilterFragment.show(
                it.supportFragmentManager,
                startMillis,
                endMillis,
            ) { historyDvo: HistoryFilterDvo ->
                val selectedStartDate = DateUtils.createFrom(historyDvo.startDate)
                val selectedEndDate = DateUtils.createFrom(historyDvo.endDate)
                // The picked dates are rebuilt through DateUtils and emitted, so every
                // observeFilter subscriber receives the new range.
                filterSubject.onNext(StatementFilterDvo(selectedStartDate, selectedEndDate).optional())
            }
        }.toSingle()
    }
}
