/*
 * Wheel picker over plain strings whose adapter values are exactly timeList, with updateAdapter
 * called whenever timeList is set. The overridden init gives the wheel a curved, atmospheric look
 * with three visible items. getSelectedDate parses the item at currentItemPosition with the
 * pattern "dd MMMM yyyy E" and returns null when DateUtils.calendarFrom gives no calendar.
 */
package kz.landavo.starbanking.ui.screens.cash_order.wheelPicker

import android.content.Context
import android.util.AttributeSet
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.DateUtils
import kz.landavo.starbanking.utils.extension.getColorCompat
import java.util.Date

class WheelHourAndMinute : WheelPicker<String> {

    var timeList: List<String> = emptyList()

        set(value) {
            field = value
            updateAdapter()
        }

    var defaultTime: String = ""
        set(value) {
            field = value
            // Setting defaultTime also passes it to setDefault, and initDefault returns this same
            // value.
            setDefault(value)
        }

    constructor(context: Context) : super(context) {

        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {}

    override fun init() {

        isCurved = true
        curvedMaxAngle = 45
        visibleItemCount = 3
        setSelectedItemTextColor(context.getColorCompat(R.color.textColorPrimary))
        setItemTextColor(context.getColorCompat(R.color.textColorSecondary))
        isAtmospheric = true

        // Starts with no items; they are filled in later through the timeList setter.
        this.timeList = emptyList()
    }

    override fun initDefault(): String {

        return this.defaultTime
    }

    /**
     * Ignores showOnlyFutureDates and returns a new mutable copy of timeList in its given order.
     */
    override fun generateAdapterValues(showOnlyFutureDates: Boolean): MutableList<String> =
        timeList.toMutableList()


    fun getSelectedDate(): Date? {

        val item = adapter.getItem(currentItemPosition)

        return convertItemToTime(item)
    }


    private fun convertItemToTime(item: String): Date? {
        val dateTime = DateUtils.calendarFrom(item, "dd MMMM yyyy E")

        dateTime?.let {
            return it.time
        }

        return null
    }
}
