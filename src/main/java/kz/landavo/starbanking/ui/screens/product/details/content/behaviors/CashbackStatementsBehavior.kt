/*
 * Provides the statements behavior for cashback products. It builds a default date range, loads
 * and observes cashback statements, and maps them differently for the total and monthly cashback
 * types. Clicks on items or on the filter are turned into deferred actions that run against the
 * host activity. When a date picker reports a new range, that range is pushed into a
 * BehaviorSubject, and screens read it back through observeFilter. Parceling stores only one int
 * marker, so a recreated instance starts again with an empty filter.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.behaviors

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.statements.StatementExpiredCashbackDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.screens.payments.history.PaymentsDetailsActivity
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultLauncher
import kz.landavo.starbanking.ui.screens.product.details.content.statements.StatementsMapper
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.content.statements.details.ExpiredCashbacksBottomSheet
import kz.landavo.starbanking.ui.screens.product.details.content.statements.details.ExpiredCashbacksLauncher
import kz.landavo.starbanking.ui.screens.product.details.content.statements.details.StatementDetailsBehavior
import kz.landavo.starbanking.ui.screens.product.details.datepicker.DateRangePickerFragment
import kz.landavo.starbanking.ui.screens.product.details.header.CashbackItemDvo
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.products.StatementsUseCase
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.convertToDateString
import kz.landavo.starbanking.utils.minusMonths
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.setFirstDay
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle

class CashbackStatementsBehavior : StatementsBehavior {

    /**
     * Sharing is always hidden for cashback statements, whatever the product.
     */
    override fun getShareVisibility(): Single<Boolean> = Single.just(false)

    /**
     * This getter and the two below go to the injector on every read, so the object keeps no
     * dependency references and its parcel has no dependency data to carry.
     */
    private val mapper: StatementsMapper
        get() = Any().injector.provideStatementsMapper()

    private val statementsUseCase: StatementsUseCase
        get() = Any().injector.statementsUseCase

    private val accountsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    /**
     * Starts with an empty Optional, so a new subscriber gets an empty value at once. Real ranges
     * appear only after a picker callback in onFilterClick emits one.
     */
    private val filterSubject: BehaviorSubject<Optional<StatementFilterDvo>> =
        BehaviorSubject.createDefault(Optional.empty())

    override fun observeFilter(): Observable<Optional<StatementFilterDvo>> {
        return filterSubject
    }

    override fun getFilter(product: ProductsAdapterItem): Single<StatementFilterDvo> {
        return createCashbackFilter(product).toSingle()
    }

    // cashbackType 1 is the total cashback type
    private fun createCashbackFilter(product: ProductsAdapterItem): StatementFilterDvo {
        // Both ends start at the current moment. Only the start moves, and only for the two
        // cashback types. For the month type it passes through setFirstDay. For the total type it
        // is first shifted back one month with minusMonths and then passed through setFirstDay.
        var startCal = Calendar.getInstance()
        val endCal = Calendar.getInstance()
        (product as? CashbackItemDvo)?.let {
            if (product.cashbackType == CashbackItemDvo.CASHBACK_MONTH_TYPE) startCal = startCal.setFirstDay()
            else if (product.cashbackType == CashbackItemDvo.CASHBACK_TOTAL_TYPE) startCal = startCal
                .minusMonths(1)
                .setFirstDay()
        }
        return StatementFilterDvo(startCal, endCal)
    }

    override fun fetchStatements(
        product: ProductsAdapterItem,
        filterDvo: StatementFilterDvo,
    ): Single<List<StatementDto>> {
        // Waits for the first non-empty products content value and fails if the stream ends
        // without one. It then makes a single statement request keyed by the action name, the
        // account id and both dates, each date formatted with convertToDateString.
        return accountsUseCase.observe()
            .filterOutOptional()
            .firstOrError()
            .flatMap {
                // Uses only the first cashback entity. With an empty list the request is sent with
                // account id 0.
                val accountId = it.cashbackEntities.firstOrNull()?.id ?: 0L
                statementsUseCase.fetchStatements(hashMapOf(
                    "ACTION" to "GET_CASHBACK_STATEMENT",
                    "ACCOUNT_ID" to accountId,
                    "DATE_BEGIN" to filterDvo.startDate.convertToDateString(),
                    "DATE_END" to filterDvo.endDate.convertToDateString()
                ))
            }
    }

    override fun observeStatements(
        product: ProductsAdapterItem,
        filterDvo: StatementFilterDvo,
    ): Observable<List<StatementAdapterItem>> {
        // A product that is not a cashback item gets one empty list, and that stream then
        // completes.
        val cashback = product as? CashbackItemDvo ?: return Observable.just(listOf())
        return statementsUseCase
            .observeStatements(
                cashback.id,
                filterDvo.startDate,
                filterDvo.endDate,
            )
            .map {
                // For the total type, limitMonth is passed into the mapping. Every other type uses
                // the monthly mapping. Both mappings use a fixed "KZT" currency.
                if (cashback.cashbackType == CashbackItemDvo.CASHBACK_TOTAL_TYPE) {
                    mapper.mapToCashbackAllStatementItemDvo(
                        it,
                        cashback.limitMonth,
                        "KZT"
                    )
                } else {
                    mapper.mapToCashbackMonthStatementItemDvo(
                        it,
                        "KZT"
                    )
                }
            }
    }

    override fun onStatementClick(
        product: ProductsAdapterItem,
        item: StatementAdapterItem,
    ): Single<VmAction> {
        // The returned action receives the host activity as it when run. If the product is not a
        // CashbackItemDvo, the action does nothing.
        return VmAction {
            (product as? CashbackItemDvo)?.let { cashback ->
                if (item is StatementExpiredCashbackDvo) {
                    ExpiredCashbacksBottomSheet.show(
                        it,
                        ExpiredCashbacksLauncher(
                            cashback.id,
                            item.date
                        )
                    )
                }
                // The two checks are independent ifs. An item of neither type produces no
                // navigation.
                if (item is StatementItemDvo) {
                    it.startNewActivity(
                        PaymentsDetailsActivity::class,
                        PaymentsDetailsActivity.args(
                            PaymentResultLauncher(
                                StatementDetailsBehavior(
                                    item.id.toString(),
                                    "KZT",
                                    null
                                ),
                                null,
                                true
                            )
                        ))
                }
            }
        }.toSingle()
    }

    override fun onFilterClick(
        product: ProductsAdapterItem,
        dvo: StatementFilterDvo,
    ): Single<VmAction> {
        return VmAction {
            // This is true only for the total cashback type. The month type and non-cashback
            // products take the date-range picker branch.
            val isCashback = (product as? CashbackItemDvo)?.cashbackType == CashbackItemDvo.CASHBACK_TOTAL_TYPE
            if (isCashback) {
                // The history filter opens with the current range in milliseconds. Its result is
                // rebuilt into calendars with DateUtils and sent to filterSubject, which reaches
                // observers of observeFilter.
                HistoryFilterFragment.show(
                    it.supportFragmentManager,
                    dvo.startDate.timeInMillis,
                    dvo.endDate.timeInMillis,
                    true
                ) { historyDvo ->
                    val start = DateUtils.createFrom(historyDvo.startDate);
                    val end = DateUtils.createFrom(historyDvo.endDate);
                    filterSubject.onNext(optional(StatementFilterDvo(start, end)))
                }
            } else {
                // minDate is the current calendar after setFirstDay. It serves both as the
                // picker's lower bound and as the floor for the initial start date.
                val minDate = Calendar.getInstance()
                    .setFirstDay().time
                // Clamps the start. If the current filter begins before minDate, the picker opens
                // at minDate. Otherwise it keeps the filter's own start.
                val startDate =
                    if (dvo.startDate.time.before(minDate)) minDate
                    else dvo.startDate.time

                val fragment = DateRangePickerFragment.newInstance(
                    startDate.time,
                    dvo.endDate.timeInMillis,
                    minDate,
                ) {
                    filterSubject.onNext(optional(StatementFilterDvo(it.startDate, it.endDate)))
                }
                // The picker is added with fade animations and a back-stack entry named after the
                // fragment, so pressing back removes it.
                it.addFragment(fragment) {
                    addToBackStack(fragment.name())
                    fadeAnimations()
                }
            }
        }.toSingle()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int marker, which createFromParcel reads back. No filter or product state is
        // written.
        out.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<CashbackStatementsBehavior> {
            override fun newArray(size: Int) = arrayOfNulls<CashbackStatementsBehavior>(size)
            override fun createFromParcel(parcel: Parcel): CashbackStatementsBehavior {
                // Reads the marker so the read position matches what writeToParcel wrote. The
                // returned instance is new and its filter is empty.
                parcel.readInt()
                return CashbackStatementsBehavior()
            }
        }
    }
}
