/*
 * Supplies a day picker's weekday and month-day dropdown items as Single lists and chooses which
 * item is selected by default.
 */
package kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker

import io.reactivex.Single
import kz.landavo.starbanking.utils.Optional

interface DayPickerBehavior {

    val weekdayItems: Single<List<DropdownItemDvo>>

    val monthDayItems: Single<List<DropdownItemDvo>>

    fun detectDefaultItem(items: List<DropdownItemDvo>): Optional<DropdownItemDvo>
}
