/*
 * Groups items into titled sections by their YearProvider year, keeping the order in which each
 * year first appears. Items that are not YearProvider, or whose year is empty, are dropped.
 */
package kz.landavo.starbanking.utils

import android.content.Context
import kz.landavo.starbanking.ui.dvo.TitleDvo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CreditScheduleYearGrouping @Inject constructor() {

    interface YearProvider {
        val year: String
    }

    fun <T> group(context: Context, creditSchedules: List<T>): List<Pair<TitleDvo, List<T>>> {

        val map = creditSchedules
            .groupByTo(LinkedHashMap()) {
                when (it) {
                    is YearProvider -> it.year
                    else -> ""
                }
            }

        return map.map { (key, list) -> Pair(TitleDvo(key), list) }.filter { it.first.title.isNotEmpty() }
    }

}
