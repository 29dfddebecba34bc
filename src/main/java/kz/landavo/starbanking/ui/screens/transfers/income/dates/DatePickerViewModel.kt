/*
 * Holds the picked date and opens DatePickerBottomSheet when the field is tapped; DatePicker
 * observes selectedDate.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.dates

import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.product.actions.prolongation.DatePickerBottomSheet
import kz.landavo.starbanking.utils.DateUtils

class DatePickerViewModel : StrongViewModel() {

    val selectedDate = MutableLiveData<Calendar>()

    fun onDateClicked() {
        withActivity {
            // The sheet starts at the current selection, or now if none; its endDate result is set
            // on the LiveData.
            DatePickerBottomSheet.show(it, Calendar.getInstance().timeInMillis, selectedDate.value?.timeInMillis
                    ?: Calendar.getInstance().timeInMillis) { selectedDate.value = DateUtils.createFrom(it.endDate) }
        }
    }
}
