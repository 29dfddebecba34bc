/*
 * A popup that lets the user pick either one date or a from/to pair, reading its starting values
 * from a DatePickerLauncher in the intent. Each date gets a tab, and its label and millis are kept
 * in dates at that tab's index. Showing a tab moves the CalendarView to that date and points the
 * calendar's change listener at that slot. On confirm, range mode requires start not after end,
 * then a DatePickerResult goes back with RESULT_OK.
 */
package kz.landavo.starbanking.ui.screens.product.details.datepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.popups.BasePopup
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class RangeDatePickerPopup : BasePopup() {
    /**
     * Day without padding, month with two digits, e.g. 5 March shows as "5.03".
     */
    private val dateFormat = SimpleDateFormat("d.MM", Locale.getDefault())

    private lateinit var vTab: TabLayout
    private lateinit var vCalendar: CalendarView

    /**
     * Index matches tab position; first is the tab's label prefix, second is the chosen day in
     * millis.
     */
    private val dates = ArrayList<Pair<String, Long>>()

    override fun createView(inflater: LayoutInflater, parent: ViewGroup, saveInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.popup_date_picker, parent, false)

        vTab = view.findViewById(R.id.popup_date_picker_tab)
        vCalendar = view.findViewById(R.id.popup_date_picker_calendar)

        // configTabView has to fill dates first, otherwise onDateSelect(0) finds no entry and
        // returns without moving the calendar.
        configTabView()
        onDateSelect(0)
        showPositive(true, Localizer.getString(R.string.shared_choose))
        showNegative(true, Localizer.getString(R.string.shared_cancel))

        return view
    }

    private fun configTabView() {
        vTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onDateSelect(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        vTab.setTabTextColors(ContextCompat.getColor(this, R.color.textColorHint), Color.WHITE)
        vTab.setSelectedTabIndicatorColor(Color.WHITE)

        val launcher = intent.getParcelableExtra<DatePickerLauncher>(DatePickerLauncher.EXTRA_DATE_PICKER)!!

        buildNewTab(Localizer.getString(R.string.card_details_from), launcher.startDate)

        // Only range mode adds a second tab; any other mode keeps one entry and hides the tab bar.
        if (launcher.mode == MODE_RANGE_PICKER) {
            buildNewTab(Localizer.getString(R.string.card_details_to), launcher.endDate)
        } else {
            vTab.visible(false, View.GONE)
        }
    }

    override fun onPositiveClicked() {
        val launcher = intent.getParcelableExtra<DatePickerLauncher>(DatePickerLauncher.EXTRA_DATE_PICKER)!!
        if(launcher.mode == MODE_RANGE_PICKER) {
            // Equal days pass; if start is later, a snackbar shows for 2000 ms and the popup stays
            // open.
            val startMillis: Long = dates[0].second
            val endMillis: Long = dates[1].second
            if (startMillis > endMillis) {
                val message = Localizer.getString(R.string.local_errors_statement_date_invalid)
                Snackbar.make(content, message, 2000).show()
                return
            }
        }
        val intent = Intent()
        // In range mode the last entry is the "to" tab; with one entry, start and end are the same
        // date.
        intent.putExtra(
            DatePickerLauncher.EXTRA_DATE_PICKER, DatePickerResult(
                DateUtils.createFrom(dates[0].second),
                DateUtils.createFrom(dates[dates.size - 1].second)
            )
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun buildNewTab(tabPrefixText: String, date: Long) {
        dates.add(Pair.create(tabPrefixText, date))
        vTab.addTab(vTab.newTab())
        // The tab was just appended, so its index is the last one in dates.
        updateTabTitle(dates.size - 1)
    }

    private fun updateTabTitle(pos: Int) {
        val pair = dates[pos]
        val tab = vTab.getTabAt(pos)!!
        // For example, a prefix of "From" and 5 March give "From 5.03".
        tab.text = String.format("%s %s", pair.first, dateFormat.format(Date(pair.second)))
    }

    private fun onDateSelect(pos: Int) {
        if (pos >= dates.size)
            return

        vTab.setScrollPosition(pos, 0f, false)
        vTab.getTabAt(pos)!!.select()
        val cal = createCalendar(dates[pos].second)
        vCalendar.setDate(cal.timeInMillis, true, true)

        // Each call replaces the listener, so a calendar change only updates the slot of the tab
        // shown last.
        vCalendar.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val c = Calendar.getInstance()
            // Sets year, month and day on the current time; createCalendar then drops the time, so
            // the value stored is midnight of the picked day.
            c[year, month] = dayOfMonth
            val calendar = createCalendar(c.timeInMillis)
            // Pair cannot be changed in place, so the slot is removed and reinserted at the same
            // index, keeping the tab order.
            val removed = dates.removeAt(pos)
            dates.add(pos, Pair.create(removed.first, calendar.timeInMillis))
            updateTabTitle(pos)
        }
    }

    /**
     * Midnight in the default time zone of the given instant's day, e.g. 14:35:12.250 becomes
     * 00:00:00.000 on the same day.
     */
    private fun createCalendar(date: Long): Calendar {
        val cal = Calendar.getInstance()
        cal.timeInMillis = date
        cal[Calendar.MILLISECOND] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MINUTE] = 0
        cal[Calendar.HOUR_OF_DAY] = 0
        return cal
    }

    companion object {
        const val MODE_DATE_PICKER =2

        private const val MODE_RANGE_PICKER=1

        /**
         * Returns an Intent extension that stores both dates with range mode, for applying to the
         * launching intent.
         */
        fun argsRange(startDate: Long, endDate: Long): Intent.() -> Unit = {
            putExtra(DatePickerLauncher.EXTRA_DATE_PICKER, DatePickerLauncher(startDate, endDate, MODE_RANGE_PICKER))
        }
    }
}
