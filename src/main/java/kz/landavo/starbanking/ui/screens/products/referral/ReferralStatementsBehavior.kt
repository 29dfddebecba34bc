/*
 * Handles the referral-history version of a product statement screen: it loads referral records
 * for a date range, turns them into list items and lets the user narrow them by date and by
 * status. A date range chosen by the user is published on filterSubject, which the screen observes
 * through observeFilter. fetchStatements puts its items into the statements subject instead of
 * returning them. observeStatements joins those items with statusFilter, so picking a status
 * filters the held list again without a new fetch.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

import java.util.Calendar

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.coreui.di.getCoreUiInjector
import kz.landavo.starbanking.data.model.api.card.StatementDto
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.dvo.statements.StatementFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.ui.screens.product.details.content.behaviors.StatementsBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.extension.tryToGet
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferralStatementsBehavior() : StatementsBehavior {

    /**
     * Both getters ask the injector on every access, while router is looked up once when the
     * behavior is built.
     */
    private val context get() = injector.context()
    private val referralUseCase get() = injector.getReferralUseCase()
    private val router = getCoreUiInjector().router

    /**
     * Starts empty; a date range picked in onFilterClick is pushed here and emitted through
     * observeFilter.
     */
    val filterSubject = BehaviorSubject.createDefault<Optional<StatementFilterDvo>>(Optional.empty())

    /**
     * Empty means every status is shown; otherwise it holds the status picked in the secondary
     * filter.
     */
    val statusFilter = BehaviorSubject.createDefault<Optional<ReferralStatementAdapterItem.Status>>(Optional.empty())

    /**
     * Holds the items from the latest successful fetch and starts empty, so observeStatements can
     * emit before any load.
     */
    private val statements = BehaviorSubject.createDefault<List<StatementAdapterItem>>(emptyList())

    override fun observeFilter(): Observable<Optional<StatementFilterDvo>> = filterSubject

    /**
     * The returned list holds one default StatementDto and none of the fetched records; the
     * records reach callers only through observeStatements.
     */
    override fun fetchStatements(product: ProductsAdapterItem, filterDvo: StatementFilterDvo): Single<List<StatementDto>> {
        // The end bound is the day after endDate at zero time, so the whole last day is covered:
        // an end of 14:30 on the 10th becomes 00:00 on the 11th.
        return referralUseCase.fetchHistory(filterDvo.startDate.time, filterDvo.endDate.copy().setZeroTime().apply { add(Calendar.DATE, 1) }.time)
                .doOnSuccess {
                    // A null history gives an empty list, and each success replaces the earlier
                    // items. Status "3" maps to ACCEPTED and "1" to REJECTED; anything else,
                    // including null, maps to PENDING.
                    statements.next = it.history?.map {
                        ReferralStatementAdapterItem(id = it.id.toString(),
                                createDate = it.createDate,
                                status = when (it.status) {
                                    "3" -> ReferralStatementAdapterItem.Status.ACCEPTED
                                    "1" -> ReferralStatementAdapterItem.Status.REJECTED
                                    else -> ReferralStatementAdapterItem.Status.PENDING
                                },
                                title = it.name,
                                subTitle = it.phone,
                                successDate = it.updateDate,
                                amount = it.amount?.let { Amount(it) })
                    } ?: emptyList()
                }
                .map { listOf(StatementDto()) }
    }

    override fun getObserveSecondaryFilter(): Observable<Boolean> = true.toObservable()

    override fun observeStatements(product: ProductsAdapterItem, filterDvo: StatementFilterDvo): Observable<List<StatementAdapterItem>> {
        // Emits again whenever either subject changes. Both subjects start with defaults, so it
        // emits at once. Example: a filter of ACCEPTED over items [ACCEPTED, PENDING] gives one
        // item. An empty filter lets every item through, while a set filter drops items that are
        // not ReferralStatementAdapterItem.
        return Observable.combineLatest(statusFilter, statements, BiFunction { status, statements ->
            statements.filter { status.isNotPresent() || (it as? ReferralStatementAdapterItem)?.status == status.get() }
        })
    }

    override fun onStatementClick(product: ProductsAdapterItem, item: StatementAdapterItem): Single<VmAction> {
        return VmAction {
            // Clicks on other item types do nothing.
            if (item is ReferralStatementAdapterItem) {
                router.navigateTo(Screens.Referral.result(item), false)
            }
        }.toSingle()
    }

    override fun getShareVisibility(): Single<Boolean> = false.toSingle()

    override fun onFilterClick(product: ProductsAdapterItem, dvo: StatementFilterDvo): Single<VmAction> {
        return VmAction {
            HistoryFilterFragment.show(it.supportFragmentManager,
                    dvo.startDate.timeInMillis,
                    dvo.endDate.timeInMillis) {
                // Only the chosen start and end dates are kept, and they are emitted as a new
                // filter.
                filterSubject.onNext(StatementFilterDvo(DateUtils.createFrom(it.startDate), DateUtils.createFrom(it.endDate)).optional())
            }
        }.toSingle()
    }

    override fun onSecondaryFilterClick(): Single<VmAction> {
        return VmAction {
            val default = ReferralFilterFragment
                    .FilterDvo("all", Localizer.getString(R.string.referral_status_all))
            // Apart from "all", each id is a Status enum name, so a selection can be turned back
            // into a Status with valueOf.
            val filterDvos = listOf(default,
                    ReferralFilterFragment.FilterDvo(ReferralStatementAdapterItem.Status.ACCEPTED.name,
                            Localizer.getString(R.string.referral_status_success)),
                    ReferralFilterFragment.FilterDvo(ReferralStatementAdapterItem.Status.PENDING.name,
                            Localizer.getString(R.string.referral_status_pending)),
                    ReferralFilterFragment.FilterDvo(ReferralStatementAdapterItem.Status.REJECTED.name,
                            Localizer.getString(R.string.referral_status_rejected))
            )

            // With no status set, the id falls back to "all"; an id that matches no option also
            // selects the default.
            val currentFilterName = statusFilter.value?.ifNull?.name ?: default.id
            val currentFilter = filterDvos.firstOrNull { it.id == currentFilterName } ?: default

            val launcher = ReferralFilterFragment.Launcher(
                    title = Localizer.getString(R.string.referral_status_title),
                    default = default,
                    selected = currentFilter,
                    items = filterDvos
            )
            val fragment = ReferralFilterFragment.newInstance(launcher).apply {
                onFilterSelected = {
                    // An id that is not a status name ("all") yields an empty filter
                    statusFilter.next = tryToGet { ReferralStatementAdapterItem.Status.valueOf(it.id) }.optional()
                }
            }
            it.nextFragment(fragment) {
                fadeAnimations()  // Анимация возникновения фрагмента
            }
        }.toSingle()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralStatementsBehavior> = object : Parcelable.Creator<ReferralStatementsBehavior> {
            // The parcel carries only one int, so filters and loaded items are not restored, and
            // the new behavior starts with its default subjects.
            override fun createFromParcel(source: Parcel): ReferralStatementsBehavior = ReferralStatementsBehavior(source)
            override fun newArray(size: Int): Array<ReferralStatementsBehavior?> = arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This must stay in step with the single readInt in the Parcel constructor.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }
}
