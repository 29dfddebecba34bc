/*
 * Builds picker items on the calling thread and wraps them in Single.just, so each list exists
 * before anyone subscribes. Weekday items pair full and short weekday names from DateUtils.
 * Month-day items pair two formattings of each Calendar in a DayPickerDvo.
 */
package kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker

import io.reactivex.Single
import java.util.Calendar
import java.util.Locale
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.simpleFormat

class DayPickerBehaviorImpl(
        private val pickerDvo: DayPickerDvo = DayPickerDvo()
) : DayPickerBehavior {

    /**
     * Always the first item; Kotlin's first() throws on an empty list, so callers must check
     * isNotEmpty, as DatePickerViewModel does.
     */
    override fun detectDefaultItem(items: List<DropdownItemDvo>): Optional<DropdownItemDvo> {
        return items.first().optional()
    }

    /**
     * A getter, so each read builds the list again and returns a new Single.
     */
    override val weekdayItems: Single<List<DropdownItemDvo>>
        get() = getDaysOfWeekItems()

    override val monthDayItems: Single<List<DropdownItemDvo>>
        get() = getDaysOfMonthItems()

    private fun getDaysOfWeekItems(): Single<List<DropdownItemDvo>> {
        // zip pairs names by index and stops at the shorter list.
        return DateUtils.getWeekdays().zip(DateUtils.getWeekdaysShort()).map { mapToItemDvo(it) }.let { Single.just(it) }
    }

    private fun getDaysOfMonthItems(): Single<List<DropdownItemDvo>> {
        // Both lists map the same dateList in order, so after zip the two strings at each index
        // describe the same day.
        val displayableList = pickerDvo.dateList.map { it.simpleFormat(pickerDvo.dayPattern) }
        val valueList = pickerDvo.dateList.map { it.simpleFormat(pickerDvo.datePattern) }

        return displayableList.zip(valueList).map { mapToItemDvo(it) }.let { Single.just(it) }
    }


    private fun mapToItemDvo(title: Pair<String, String>) = DropdownItemDvo(
            title.first,
            title.second
    )

    /**
     * The default dateList is built when the instance is created. It holds one Calendar per day of
     * the month current at that moment, so a 30-day month gives 30 entries for days 1 to 30. Each
     * entry keeps the current year, month and time of day.
     */
    data class DayPickerDvo(
            // one entry for every day of the current month
            val dateList: List<Calendar> = (1..Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH))
                    .map { day ->
                        Calendar.getInstance(Locale.getDefault()).apply {
                            set(Calendar.DAY_OF_MONTH, day)
                        }
                    },
            // each day will be shown this way
            val dayPattern: String = "d",

            // each day will be passed to returned date this way
            val datePattern: String = "dd.MM.yyyy",

            val headerTitle: String = ""
    )
}
