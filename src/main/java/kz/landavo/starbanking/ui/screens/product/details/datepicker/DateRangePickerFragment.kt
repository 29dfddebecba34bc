/*
 * Shows a calendar picker in range mode or single-date mode, chosen by the PICKER_MODE argument
 * that one of the two companion factories writes. The factories put dates and bounds into the
 * arguments bundle, and onViewCreated reads them to configure the CalendarPickerView and its
 * choose button. The button passes the selection to onDatesSelected or onDateSelected. Each
 * navigates back first and then invokes the matching callback.
 */
package kz.landavo.starbanking.ui.screens.product.details.datepicker

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.savvi.rangedatepicker.CalendarPickerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.copy
import kz.landavo.starbanking.utils.plusYears
import kz.landavo.starbanking.utils.setZeroTime
import kz.landavo.starbanking.utils.LocaleUtils
import kz.landavo.starbanking.utils.localizer.Localizer

import timber.log.Timber

class DateRangePickerFragment : StrongFragment() {
    /**
     * Supplies the locale for every date format and for the calendar's month headers.
     */
    private val localeUtils = LocaleUtils()
    /**
     * The default only navigates back. The newInstance factories replace it, and the callback
     * lives in a field rather than the arguments, so a picker re-created by the system closes.
     */
    private var onSuccess: (DatePickerResult) -> Unit = {
        activity?.onBackPressed()
    }
    /**
     * Single-mode counterpart of onSuccess; only newInstanceSingleMode replaces it.
     */
    private var onSuccessSingle: (Calendar) -> Unit = {
        activity?.onBackPressed()
    }
    /**
     * Looked up on each access; the !! throws if the view is absent or has no such child.
     */
    private val dateRangeCalendar: CalendarPickerView
        get() = view?.findViewById<CalendarPickerView>(R.id.date_range_picker_calendar)!!

    override val layoutId: Int = R.layout.date_range_picker_activity

    /**
     * No view models are used, so the base class receives an empty map.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A picker re-created by the system has lost the caller's callback, so it closes instead.
        if (savedInstanceState != null) {
            activity?.onBackPressed()
            return
        }
        setupToolbar(vToolbar, Localizer.getString(R.string.date_range_title))

        // Any value other than RANGE_MODE, including a missing one, leads to single mode.
        if (requireArguments().getString(PICKER_MODE) == RANGE_MODE) {
            initForRangeMode()
        } else {
            initForSingleMode()
        }
    }

    private fun initForRangeMode() {
        // Without a SELECTED_RANGE argument, a FilterRange built with its defaults is used.
        val dateFilter = requireArguments().getParcelable<FilterRange>(SELECTED_RANGE) ?: FilterRange()
        initDateRangeCalendarForRangeMode(dateFilter)
        dateRangeCalendar.scrollToDate(dateFilter.endSelectedDate.time)

        requireView().findViewById<Button>(R.id.date_range_picker_choose).setOnClickListener {
            val selectedDates = dateRangeCalendar.selectedDates
            if (selectedDates.isNotEmpty()) {
                onDatesSelected(selectedDates)
            } else {
                onDateNotSelected()
            }
        }
    }

    private fun initForSingleMode() {
        // The SELECTED_DATE_LAUNCH string must match this pattern, or parse throws.
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", localeUtils.locale)
        val monthFormat = SimpleDateFormat(MONTH_DATE_FORMAT, localeUtils.locale)

        val selected = requireArguments().getString(SELECTED_DATE_LAUNCH)

        val startDate = requireArguments().getSerializable(START_DATE) as? Calendar ?: Calendar.getInstance()
        val endDate = requireArguments().getSerializable(END_DATE) as? Calendar

        // keep the preselected date inside the allowed range
        val selectedDate = dateFormat.parse(selected).let {
            when {
                it.before(startDate.time) -> startDate.time
                endDate != null && it.after(endDate.time) -> endDate.time
                else -> it
            }
        }

        // With no endDate, the last selectable date is whatever startDate.plusYears(1) returns.
        dateRangeCalendar.init(startDate.time, endDate?.time ?: startDate.plusYears(1).time, startDate.timeZone, localeUtils.locale, monthFormat)
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(selectedDate)

        requireView().findViewById<Button>(R.id.date_range_picker_choose).setOnClickListener {
            // Null when nothing is chosen, which leads to the toast instead.
            val selectedDate = dateRangeCalendar.selectedDate
            if (selectedDate != null) {
                onDateSelected(selectedDate)
            } else {
                onDateNotSelected()
            }
        }

    }

    /**
     * The toolbar home arrow acts as cancel: it goes back without running any callback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun initDateRangeCalendarForRangeMode(filterRange: FilterRange) {
        val monthFormat = SimpleDateFormat(MONTH_DATE_FORMAT, localeUtils.locale)
        val minDate = filterRange.minDate
        val maxDate = filterRange.maxDate
        // When singleDate is true, the calendar runs in SINGLE mode and gets no preselection; the
        // time zone comes from endSelectedDate.
        val selectionMode = if (filterRange.singleDate) CalendarPickerView.SelectionMode.SINGLE else CalendarPickerView.SelectionMode.RANGE
        with(dateRangeCalendar.init(minDate, maxDate, filterRange.endSelectedDate.timeZone, localeUtils.locale, monthFormat)
                .inMode(selectionMode)) {
            if (!filterRange.singleDate) {
                // Both ends are passed through setZeroTime so they line up with the calendar's day
                // cells.
                withSelectedDates(listOf(filterRange.startSelectedDate.copy().setZeroTime().time, filterRange.endSelectedDate.copy().setZeroTime().time))
            }
            if (!filterRange.weekendSelectable) {
                // Passes the Saturday and Sunday day-of-week constants so that those weekdays
                // cannot be picked.
                withDeactivateDates(arrayListOf(Calendar.SATURDAY, Calendar.SUNDAY))
            }
        }
    }

    /**
     * Example: for selected days D1..D5, firstDate is D1 as returned by createFrom, while lastDate
     * is D5 set to zero time, plus one day, minus one millisecond, giving D5 23:59:59.999.
     */
    private fun onDatesSelected(selectedDates: List<Date>) {
        Timber.d("Selected range: $selectedDates")
        val firstDate = DateUtils.createFrom(selectedDates.first())
        // the range ends at the last millisecond of the last selected day
        val lastDate = DateUtils.createFrom(selectedDates.last()).setZeroTime()
                .also { it.add(Calendar.DATE, 1) }
                .also { it.add(Calendar.MILLISECOND, -1) }
        // Going back happens before the callback, so the callback runs after this picker is
        // popped.
        activity?.onBackPressed()
        onSuccess(DatePickerResult(firstDate.copy(), lastDate.copy()))
    }

    private fun onDateSelected(selectedDate: Date) {
        val firstDate = DateUtils.createFrom(selectedDate)
        activity?.onBackPressed()
        // Unlike range mode, the single date gets no end-of-day adjustment.
        onSuccessSingle(firstDate)
    }

    private fun onDateNotSelected() {
        // The picker stays open so the user can still select.
        Toast.makeText(requireContext(), Localizer.getString(R.string.date_range_please_select), Toast.LENGTH_LONG).show()
    }

    private val vToolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)


    companion object {
        const val RANGE_MODE = "RANGE_MODE"
        const val SINGLE_MODE = "SINGLE_MODE"
        // Date(MIN_DATE) is the Unix epoch, the default lower bound in newInstance.
        const val MIN_DATE = 0L
        const val SELECTED_DATE = "SELECTED_DATE"
        const val START_DATE = "START_DATE"
        const val END_DATE = "END_DATE"
        const val PICKER_MODE = "PICKER_MODE"
        const val SELECTED_DATE_LAUNCH = "SELECTED_DATE_LAUNCH"
        const val SELECTED_RANGE = "selected_range_filter"
        private const val MONTH_DATE_FORMAT = "MMMM, yyyy"

        fun newInstance(startSelectedDate: Long,
                        endSelectedDate: Long,
                        minDate: Date = Date(MIN_DATE),
                        maxDate: Date = Calendar.getInstance().let {
                            it.setZeroTime()
                            it.add(Calendar.DATE, 1)
                            it
                        }.time,
                        singleDate: Boolean = false,
                        weekendSelectable: Boolean = true,
                        callback: (DatePickerResult) -> Unit): DateRangePickerFragment {
            val fragment = DateRangePickerFragment()
            val bundle = Bundle()
            // The callback lives only on this instance, not in the bundle.
            fragment.onSuccess = callback
            bundle.putParcelable(SELECTED_RANGE, FilterRange(
                    startSelectedDate,
                    endSelectedDate,
                    minDate,
                    maxDate,
                    singleDate,
                    weekendSelectable)
            )

            bundle.putString(PICKER_MODE, RANGE_MODE)
            fragment.arguments = bundle

            return fragment
        }

        // selectedDate must be in dd.MM.yyyy form for initForSingleMode to parse it.
        fun newInstanceSingleMode(selectedDate: String, startDate: Calendar = Calendar.getInstance(), endDate: Calendar? = null, callback: (Calendar) -> Unit): DateRangePickerFragment {
            val fragment = DateRangePickerFragment()
            val bundle = Bundle()
            bundle.putString(PICKER_MODE, SINGLE_MODE)
            fragment.onSuccessSingle = callback
            // Stored with putSerializable but read back with getString, which works because the
            // stored value is a String.
            bundle.putSerializable(SELECTED_DATE_LAUNCH, selectedDate)
            bundle.putSerializable(START_DATE, startDate)
            // A null endDate is stored as null and read back as null, so the plusYears fallback
            // applies.
            bundle.putSerializable(END_DATE, endDate)
            fragment.arguments = bundle

            return fragment
        }
    }
}
