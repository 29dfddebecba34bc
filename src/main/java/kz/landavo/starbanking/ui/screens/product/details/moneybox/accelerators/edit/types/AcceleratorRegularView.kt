/*
 * Shows a form for two regular deposit schedules that share one icon and title: a monthly one (day
 * 1–31 plus an amount) and a weekly one (weekday plus an amount). Each schedule lives in its own
 * AcceleratorEditRegularDvo. Spinners, plus/minus buttons and text fields change that object in
 * place and then report it through onMonthChanged or onWeekChanged. Callers push data in with
 * updateMonthData and updateWeekData, which redraw the fields and select the spinner item. The
 * view's own handlers call those methods with local set to true, so the spinner is left alone.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import kotlin.math.max
import kotlin.math.min

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.filter.InputFilterMinMax
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The fields are bound in initView, so every constructor must fill the day lists first and call
 * initView last.
 */
class AcceleratorRegularView : ConstraintLayout {

    companion object {
        /**
         * The plus buttons clamp to this bound, and it is also passed as the upper limit to both
         * amount input filters.
         */
        const val MAX_SUM = 500_000
    }

    private lateinit var vIcon: ImageView
    private lateinit var vTitle: TextView
    private lateinit var vInfo: ImageView
    private lateinit var vDescription: TextView

    private lateinit var vWeekSpinner: Spinner
    private lateinit var vWeekSumValue: EditText
    private lateinit var vWeekSumMinus: RoundedImageView
    private lateinit var vWeekSumPlus: RoundedImageView

    private lateinit var vMonthSpinner: Spinner
    private lateinit var vMonthSumValue: EditText
    private lateinit var vMonthSumMinus: RoundedImageView
    private lateinit var vMonthSumPlus: RoundedImageView

    /**
     * Holds the seven localized weekday names, starting with Monday, so spinner position plus one
     * gives the day number; for example, Sunday at position 6 becomes day 7.
     */
    private val weekDays = ArrayList<String>()
    /**
     * Holds "1" to "31", so position 14 maps to day 15.
     */
    private val monthDays = ArrayList<String>()

    /**
     * Each field is replaced by the object passed to updateMonthData or updateWeekData, not
     * copied, so later edits mutate the caller's instance.
     */
    private var monthData: AcceleratorEditRegularDvo = AcceleratorEditRegularDvo()
    private var weekData: AcceleratorEditRegularDvo = AcceleratorEditRegularDvo()

    /**
     * Both callbacks receive the held object itself, which keeps changing after they return.
     */
    var onMonthChanged: (regularDvo: AcceleratorEditRegularDvo) -> Unit = {}
    var onWeekChanged: (regularDvo: AcceleratorEditRegularDvo) -> Unit = {}

    /**
     * All three constructors fill both lists before initView, because initView hands the lists to
     * the spinner adapters.
     */
    constructor(context: Context) : super(context) {
        weekDays.add(Localizer.getString(R.string.mbox_monday))
        weekDays.add(Localizer.getString(R.string.mbox_tuesday))
        weekDays.add(Localizer.getString(R.string.mbox_wednesday))
        weekDays.add(Localizer.getString(R.string.mbox_thursday))
        weekDays.add(Localizer.getString(R.string.mbox_friday))
        weekDays.add(Localizer.getString(R.string.mbox_saturday))
        weekDays.add(Localizer.getString(R.string.mbox_sunday))
        for (i in 1..31) monthDays.add(i.toString())
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        weekDays.add(Localizer.getString(R.string.mbox_monday))
        weekDays.add(Localizer.getString(R.string.mbox_tuesday))
        weekDays.add(Localizer.getString(R.string.mbox_wednesday))
        weekDays.add(Localizer.getString(R.string.mbox_thursday))
        weekDays.add(Localizer.getString(R.string.mbox_friday))
        weekDays.add(Localizer.getString(R.string.mbox_saturday))
        weekDays.add(Localizer.getString(R.string.mbox_sunday))
        for (i in 1..31) monthDays.add(i.toString())
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        weekDays.add(Localizer.getString(R.string.mbox_monday))
        weekDays.add(Localizer.getString(R.string.mbox_tuesday))
        weekDays.add(Localizer.getString(R.string.mbox_wednesday))
        weekDays.add(Localizer.getString(R.string.mbox_thursday))
        weekDays.add(Localizer.getString(R.string.mbox_friday))
        weekDays.add(Localizer.getString(R.string.mbox_saturday))
        weekDays.add(Localizer.getString(R.string.mbox_sunday))
        for (i in 1..31) monthDays.add(i.toString())
        initView()
    }

    private fun initView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflating with attachToRoot true puts the layout's children inside this
        // ConstraintLayout, so the lookups below search them.
        val view = inflater.inflate(R.layout.fragment_accelerator_options_regular, this, true)

        vIcon = view.findViewById(R.id.accelerator_edit_regular_icon)
        vTitle = view.findViewById(R.id.accelerator_edit_regular_title)
        vInfo = view.findViewById(R.id.accelerator_edit_regular_info)
        vDescription = view.findViewById(R.id.accelerator_edit_regular_description)

        vWeekSpinner = view.findViewById(R.id.accelerator_edit_regular_spinner_of_day_week)
        vWeekSumValue = view.findViewById(R.id.accelerator_edit_regular_sum_value_week)
        vWeekSumMinus = view.findViewById(R.id.accelerator_edit_regular_sum_minus_button_week)
        vWeekSumPlus = view.findViewById(R.id.accelerator_edit_regular_sum_plus_button_week)

        vMonthSpinner = view.findViewById(R.id.accelerator_edit_regular_spinner_of_day)
        vMonthSumValue = view.findViewById(R.id.accelerator_edit_regular_sum_value)
        vMonthSumMinus = view.findViewById(R.id.accelerator_edit_regular_sum_minus_button)
        vMonthSumPlus = view.findViewById(R.id.accelerator_edit_regular_sum_plus_button)

        vDescription.text = Localizer.getString(R.string.moneybox_accelerator_regular_description)
        // Tapping the info icon switches the description between visible and gone.
        vInfo.setOnClickListener {
            vDescription.visibility = if (vDescription.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        vMonthSumValue.filters = arrayOf(InputFilterMinMax(0, MAX_SUM))
        vWeekSumValue.filters = arrayOf(InputFilterMinMax(0, MAX_SUM))

        vMonthSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Converts the zero-based position to a one-based day of the month.
                monthData.day = position + 1
                // Passing local as true redraws the icon, title and amount but skips setSelection,
                // so the spinner is not re-selected from inside its own listener. The setText call
                // inside also triggers the text watcher, which parses the amount again and reports
                // it.
                updateMonthData(monthData, true)
                onMonthChanged(monthData)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        val monthAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, monthDays)
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vMonthSpinner.adapter = monthAdapter

        vWeekSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Converts the zero-based position to a one-based weekday, with Monday as 1.
                weekData.day = position + 1
                updateWeekData(weekData, true)
                onWeekChanged(weekData)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) { }
        }
        val weekAdapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, weekDays)
        weekAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        vWeekSpinner.adapter = weekAdapter

        vMonthSumPlus.setOnClickListener {
            // Steps up by 50 but never past MAX_SUM; for example, 499,980 becomes 500,000, not
            // 500,030.
            monthData.value = min(MAX_SUM, monthData.value + 50)
            updateMonthData(monthData, true)
            onMonthChanged(monthData)
        }

        vMonthSumMinus.setOnClickListener {
            // Steps down by 50 but never below zero; for example, 30 becomes 0.
            monthData.value = max(0, monthData.value - 50)
            updateMonthData(monthData, true)
            onMonthChanged(monthData)
        }

        vMonthSumValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                // Removes one leading zero from entries longer than one character, so "05" becomes
                // "5" while a lone "0" stays. Editing the Editable here calls afterTextChanged
                // again, so "007" becomes "07" and then "7".
                if (s.isNotEmpty() && s.length > 1 && s.firstOrNull() == '0') {
                    s.delete(0, 1)
                }
                try {
                    // When parsing fails, nothing is reported, so listeners do not hear about an
                    // empty field.
                    monthData.value = s.toString().toInt()
                    onMonthChanged(monthData)
                } catch (e: Exception) {
                    // non-numeric or empty input keeps the previous value
                }
            }
        })

        vWeekSumPlus.setOnClickListener {
            weekData.value = min(MAX_SUM, weekData.value + 50)
            updateWeekData(weekData, true)
            onWeekChanged(weekData)
        }

        vWeekSumMinus.setOnClickListener {
            weekData.value = max(0, weekData.value - 50)
            updateWeekData(weekData, true)
            onWeekChanged(weekData)
        }

        vWeekSumValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable) {
                // Same leading-zero rule as the monthly field, applied to the weekly amount.
                if (s.isNotEmpty() && s.length > 1 && s.firstOrNull() == '0') {
                    s.delete(0, 1)
                }
                try {
                    // An empty or non-numeric weekly entry leaves weekData.value unchanged and
                    // sends no callback.
                    weekData.value = s.toString().toInt()
                    onWeekChanged(weekData)
                } catch (e: Exception) {
                    // non-numeric or empty input keeps the previous value
                }
            }
        })

    }

    /**
     * Both update methods write to the same vIcon and vTitle, so whichever runs last decides them.
     * An iconId of -1 leaves the current icon in place. When local is false, day is turned into a
     * spinner index with clamping, so day 15 selects index 14 and a day of 0 or less selects the
     * first item.
     */
    fun updateMonthData(data: AcceleratorEditRegularDvo, local: Boolean = false) {
        monthData = data
        if (monthData.iconId != -1) vIcon.setImageResource(monthData.iconId)
        vTitle.text = monthData.title
        vMonthSumValue.setText(monthData.value.toString())
        if(!local) vMonthSpinner.setSelection(max(0, monthData.day - 1))
    }

    /**
     * Weekly counterpart of updateMonthData: day 7 selects index 6, Sunday, and a day of 0 or less
     * selects Monday.
     */
    fun updateWeekData(data: AcceleratorEditRegularDvo, local: Boolean = false) {
        weekData = data
        if (weekData.iconId != -1) vIcon.setImageResource(weekData.iconId)
        vTitle.text = weekData.title
        vWeekSumValue.setText(weekData.value.toString())
        if(!local) vWeekSpinner.setSelection(max(0, weekData.day - 1))
    }
}
