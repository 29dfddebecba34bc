/*
 * Groups statement items into months, newest first, and builds each month's list for the
 * statements adapter. Items with no date fall under an empty month key. For each month it sums the
 * cashback and picks a header: expired when any non-"W" item has status "expired", otherwise
 * reached. The month's items are then split into days by DateGrouping.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import java.text.SimpleDateFormat
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.statements.StatementCashbackReachedDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementExpiredCashbackDvo
import kz.landavo.starbanking.ui.dvo.statements.StatementItemDvo
import kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter.StatementAdapterItem
import kz.landavo.starbanking.utils.extension.isExpired

class CashbackGrouping {

    val dayGrouping = DateGrouping()

    /**
     * Resolved through the injector on every access, not cached.
     */
    val context: Context get() = Any().injector.context()

    fun group(
        statements: List<StatementItemDvo>,
        limitMonth: Double
    ): List<Pair<DateGrouping.DateProvider, List<StatementAdapterItem>>> {
        // A key such as "03.2024" groups items by month and year. Any month for which calendarFrom
        // returns null becomes a null pair, which the final filter drops.
        val dateFormat = SimpleDateFormat("MM.yyyy")
        return statements.groupBy { statement ->
            (statement as? DateGrouping.DateProvider)?.date?.let { dateFormat.format(it.time) }
                .orEmpty()
        }
            // newest month first
            .toSortedMap(Comparator { month, other ->
                compareValues(DateUtils.calendarFrom(month, dateFormat),
                    DateUtils.calendarFrom(other, dateFormat)
                ) * -1
            })
            .entries
            .map { (month, statements) ->
                DateUtils.calendarFrom(month, dateFormat)?.let { date ->
                    val isExpired = statements.any {
                        (it.status == "expired" && it.bonusType != "W")
                    }

                    // Only positive non-"W" cashback counts, plus the first "W" item if it is not
                    // expired. For example, 100 and 50 with a refund of -20, plus an unexpired "W"
                    // of 30, gives 180.
                    val totalCashback = statements
                        .filter { it.bonusType != "W" && (it.cashback?.value?.toDouble() ?: 0.0) > 0 }
                        .sumOf { it.cashback?.value?.toDouble() ?: 0.0 }
                        .plus(statements.firstOrNull {
                            it.bonusType == "W"
                        }?.takeIf { !it.isExpired() }?.cashback?.value?.toDouble() ?: 0.0)

                    // Only the expired header carries the month limit.
                    val groupHeader: DateGrouping.DateProvider = if (isExpired)
                        StatementExpiredCashbackDvo(Amount(totalCashback), Amount(limitMonth), date)
                    else StatementCashbackReachedDvo(Amount(totalCashback), date)

                    val items: MutableList<StatementAdapterItem> = mutableListOf()

                    val dayStatements = dayGrouping.group(context, statements)

                    dayStatements.forEach {
                        if(!isExpired){
                            items.add(it.first)
                            items.addAll(it.second)
                        }
                        else{
                            // In an expired month, each day keeps only its header and first "W"
                            // item. Days without a "W" item are left out.
                            val tempW = it.second.firstOrNull { it.bonusType == "W" }

                            if (tempW != null){
                                items.add(it.first)
                                items.add(tempW)
                            }
                        }
                    }

                    groupHeader to items
                } ?: (null to null)
            }
            .filter { it.first != null && it.second != null }
            .map { it.first!! to it.second!! }
    }
}
