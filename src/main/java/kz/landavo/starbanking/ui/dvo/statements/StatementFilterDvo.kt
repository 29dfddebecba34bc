/*
 * Holds a statement filter's start and end dates and formats each with the same "dd MMM y" pattern
 * through prettyFormat, which needs a Context.
 */
package kz.landavo.starbanking.ui.dvo.statements

import android.content.Context

import java.util.Calendar

import kz.landavo.starbanking.utils.prettyFormat

data class StatementFilterDvo(
    val startDate: Calendar,
    val endDate: Calendar

) {
    fun formattedStartDate(context: Context) = startDate.prettyFormat(context, "dd MMM y")
    fun formattedEndDate(context: Context) = endDate.prettyFormat(context, "dd MMM y")

    companion object {
        // A constant counted in days, usable without an instance.
        const val FILTER_OFFSET_DAY = 7
    }

}
