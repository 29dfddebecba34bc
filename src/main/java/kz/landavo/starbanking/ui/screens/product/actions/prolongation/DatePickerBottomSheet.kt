/*
 * A bottom sheet lets the user pick a day and returns a HistoryFilterDvo through a callback. show
 * puts the incoming start and end dates into the arguments bundle and sets the callback field.
 * onViewCreated reads that filter back, or a default from HistoryFilterFragment when none is
 * there, and sets the picker to its end date. The ready button builds a new filter from the
 * current time to the picked date, passes it to the callback and dismisses the sheet.
 */
package kz.landavo.starbanking.ui.screens.product.actions.prolongation

import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.widget.AppCompatButton
import java.util.Calendar
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterDvo
import kz.landavo.starbanking.ui.screens.payments.history.filter.HistoryFilterFragment
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.setZeroTime

class DatePickerBottomSheet : StrongBottomSheetDialogFragment() {
    override val layoutId = R.layout.date_picker_bottom_sheet
    private lateinit var selectedFilter: HistoryFilterDvo
    /**
     * Defaults to a no-op, so a sheet not opened through show dismisses without reporting
     * anything.
     */
    var callback: (HistoryFilterDvo) -> Unit = {}

    private val vDatePicker get() = view?.findViewById<DatePicker>(R.id.bottom_sheet_date_picker)
    private val vReadyBtn get() = view?.findViewById<AppCompatButton>(R.id.bottom_sheet_ready_button)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only endDate of this filter is read here; the passed startDate is replaced by the
        // current time once ready is pressed.
        selectedFilter = arguments?.getParcelable<HistoryFilterDvo>(FILTER_DVO) ?: HistoryFilterFragment.createDefaultFilter()

        // Calendar.MONTH is zero-based, as DatePicker.updateDate expects, so the values pass
        // straight through.
        DateUtils.createFrom(selectedFilter.endDate).apply {
            val year = get(Calendar.YEAR)
            val month = get(Calendar.MONTH)
            val day = get(Calendar.DAY_OF_MONTH)

            vDatePicker!!.updateDate(year, month, day)
        }

        vReadyBtn!!.setOnClickListener {
            // The period starts now and ends at the start of the picked day
            val startDate = Calendar.getInstance().timeInMillis
            // The date fields are set after setZeroTime, so the time of day it leaves is kept and
            // only the year, month and day come from the picker.
            val endDate = Calendar.getInstance().setZeroTime().apply {
                set(Calendar.YEAR, vDatePicker!!.year)
                set(Calendar.MONTH, vDatePicker!!.month)
                set(Calendar.DAY_OF_MONTH, vDatePicker!!.dayOfMonth)
            }.timeInMillis

            selectedFilter = HistoryFilterDvo(startDate, endDate)
            callback(selectedFilter)
            dismiss()
        }
    }

    companion object {
        private const val FILTER_DVO = "FILTER_DVO"

        fun show(activity: StrongActivity, startDate: Long, endDate: Long, callback: (HistoryFilterDvo) -> Unit) {
            val sheet = DatePickerBottomSheet()
            val args = Bundle()
            args.putParcelable(FILTER_DVO, HistoryFilterDvo(startDate, endDate))
            sheet.arguments = args
            sheet.callback = callback
            sheet.show(activity.supportFragmentManager, "DatePickerBottomSheet")
        }
    }
}
