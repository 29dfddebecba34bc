/*
 * Holds the values needed to show or edit one regular transfer, with nullable start and end dates.
 */
package kz.landavo.starbanking.ui.screens.payments.favourite

import java.util.Date

import kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker.DropdownItemDvo

/**
 * periodTitle is the only var field, so it can be reassigned after construction.
 */
data class RegularEditDvo(
    val regularDesc: String,
    val startDate: Date?,
    val endDate: Date?,
    val endDateText: String?,
    val status: Long,
    val transferType: String,
    val period: String,
    val isWeekType: Boolean,
    val periodDate: String,
    val dropdownItemDvo: DropdownItemDvo,
    var periodTitle: String,
    val id: Long,
    val name: String
)
