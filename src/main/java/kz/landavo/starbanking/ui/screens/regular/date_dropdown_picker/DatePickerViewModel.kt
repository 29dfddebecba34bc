/*
 * Holds the state of a day picker with two dropdowns, one for weekdays and one for days of the
 * month, each with its own selected item published as LiveData. applyConfigs must be called first.
 * It stores the DayPickerBehavior and loads both lists from it. Earlier lists and selections are
 * cleared first, then the behavior picks a default for each list that has items. The click
 * handlers open ListDropdownPickerView with the same behavior and send the chosen item back
 * through onSelectNew, which ignores a pick equal to the current one. Without a behavior, loading
 * and both click handlers only log an error.
 */
package kz.landavo.starbanking.ui.screens.regular.date_dropdown_picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.optional
import timber.log.Timber

class DatePickerViewModel : StrongViewModel() {

    /**
     * Null until applyConfigs runs; fetchItems and both click handlers check it first and log
     * instead of acting.
     */
    private var behavior: DayPickerBehavior? = null

    val weekdayItems: MutableLiveData<List<DropdownItemDvo>> = MutableLiveData()
    val monthDayItems: MutableLiveData<List<DropdownItemDvo>> = MutableLiveData()

    val selectedWeekdayItem: MutableLiveData<Optional<DropdownItemDvo>> = MutableLiveData<Optional<DropdownItemDvo>>().def(Optional.empty())
    val selectedMonthDayItem: MutableLiveData<Optional<DropdownItemDvo>> = MutableLiveData<Optional<DropdownItemDvo>>().def(Optional.empty())

    fun applyConfigs(behavior: DayPickerBehavior) {
        this.behavior = behavior
        fetchItems()
    }

    private fun fetchItems() {
        // Cleared first so a newly applied behavior never shows the previous lists or keeps the
        // previous selections while its own lists load.
        weekdayItems.value = emptyList()
        monthDayItems.value = emptyList()
        selectedWeekdayItem.value = Optional.empty<DropdownItemDvo>()
        selectedMonthDayItem.value = Optional.empty<DropdownItemDvo>()

        behavior?.let { behavior ->
            bindSubscribe(behavior.weekdayItems
                    .scheduleOnDb()
                    .doOnSuccess {
                        weekdayItems.value = it
                        // A default is chosen only when the current selection's getIfNull() gives
                        // null and the list has items; the isNotEmpty check also keeps
                        // detectDefaultItem from getting an empty list.
                        if (selectedWeekdayItem.value?.getIfNull() == null && it.isNotEmpty()) {
                            selectedWeekdayItem.value = this.behavior!!.detectDefaultItem(it)
                        }
                    }, tag = "getWeekdayItems")

            bindSubscribe(behavior.monthDayItems
                    .scheduleOnDb()
                    .doOnSuccess {
                        monthDayItems.value = it
                        // Same rule as for weekdays, applied to the month-day list.
                        if (selectedMonthDayItem.value?.getIfNull() == null && it.isNotEmpty()) {
                            selectedMonthDayItem.value = this.behavior!!.detectDefaultItem(it)
                        }
                    }, tag = "getMonthDayItems")
        } ?: run {
            Timber.e("DayPickerBehavior is not ready. Use DateDropdownPickerViewModel.applyConfigs")
        }
    }

    fun onSelectNewWeekdayItem(dvo: DropdownItemDvo) {
        // Compares only the value field, so a pick with the same value but another title is
        // dropped and observers get no repeated emission.
        if (selectedWeekdayItem.value != null && selectedWeekdayItem.value!!.isPresent && selectedWeekdayItem.value!!.get().value == dvo.value) {
            return
        }
        selectedWeekdayItem.value = dvo.optional()
    }

    fun onSelectNewMonthDayItem(dvo: DropdownItemDvo) {
        if (selectedMonthDayItem.value != null && selectedMonthDayItem.value!!.isPresent && selectedMonthDayItem.value!!.get().value == dvo.value) {
            return
        }
        selectedMonthDayItem.value = dvo.optional()
    }

    /**
     * topOffset is passed to ListDropdownPickerView unchanged; the item chosen there comes back
     * through onSelectNewWeekdayItem.
     */
    fun onWeekdayChooseItemClicked(topOffset: Int) {
        if (behavior == null) {
            Timber.e("DayPickerBehavior is not ready. Use DateDropdownPickerViewModel.applyConfigs")
            return
        }
        withActivity { activity ->
            ListDropdownPickerView.start(activity, behavior!!, topOffset, isWeekdayPicker = true) {
                onSelectNewWeekdayItem(it)
            }
        }
    }

    fun onMonthDayChooseItemClicked(topOffset: Int) {
        if (behavior == null) {
            Timber.e("DayPickerBehavior is not ready. Use DateDropdownPickerViewModel.applyConfigs")
            return
        }
        withActivity { activity ->
            ListDropdownPickerView.start(activity, behavior!!, topOffset, isWeekdayPicker = false) {
                onSelectNewMonthDayItem(it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    class Factory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always returns a new DatePickerViewModel with no constructor
         * arguments.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DatePickerViewModel() as T
        }
    }
}
