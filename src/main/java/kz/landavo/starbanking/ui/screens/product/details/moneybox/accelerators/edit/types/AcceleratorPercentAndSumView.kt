/*
 * A compound view for editing two integers: a sum from 0 to MAX_SUM in steps of 50 and a percent
 * from 0 to MAX_PERCENT in steps of 1. Each can be changed with plus and minus buttons or by
 * typing. The view holds one data object per value. The update methods replace that object and
 * render it. The buttons change the held object's value in place, render it again and then call
 * the matching callback. The text watchers parse what is typed into the same objects. Calling
 * setText inside the update methods also runs the text watchers, so rendering a value fires the
 * change callback too.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.max
import kotlin.math.min
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.filter.InputFilterMinMax
import kz.landavo.starbanking.ui.widgets.blur.RoundedImageView
import kz.landavo.starbanking.utils.localizer.Localizer

class AcceleratorPercentAndSumView : ConstraintLayout {

    companion object {
        const val MAX_SUM = 500_000
        const val MAX_PERCENT = 25
    }

    private lateinit var vIcon: ImageView
    private lateinit var vTitle: TextView
    private lateinit var vSumValue: EditText
    private lateinit var vSumMinus: RoundedImageView
    private lateinit var vSumPlus: RoundedImageView
    private lateinit var vPercentValue: EditText
    private lateinit var vPercentMinus: RoundedImageView
    private lateinit var vPercentPlus: RoundedImageView
    private lateinit var vInfo: ImageView
    private lateinit var vDescription: TextView

    /**
     * These start as default objects. Once an update method has run, they point at the caller's
     * object, so button presses and typing change that object directly.
     */
    private var sumData: AcceleratorEditPercentAndSumDvo = AcceleratorEditPercentAndSumDvo()
    private var percentData: AcceleratorEditPercentAndSumDvo = AcceleratorEditPercentAndSumDvo()
    /**
     * Each callback receives the held object itself, not a copy. The defaults do nothing.
     */
    var onPercentChanged: (AcceleratorEditPercentAndSumDvo) -> Unit = {}
    var onSumChanged: (AcceleratorEditPercentAndSumDvo) -> Unit = {}

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    private fun initView() {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.fragment_accelerator_options_sum_and_percent, this, true).let {
            vIcon = it.findViewById(R.id.accelerator_edit_expense_icon)
            vTitle = it.findViewById(R.id.accelerator_edit_expense_title)
            vSumValue = it.findViewById(R.id.accelerator_edit_expense_sum_value)
            vSumMinus = it.findViewById(R.id.accelerator_edit_expense_sum_minus_button)
            vSumPlus = it.findViewById(R.id.accelerator_edit_expense_sum_plus_button)
            vPercentValue = it.findViewById(R.id.accelerator_edit_expense_percent_value)
            vPercentMinus = it.findViewById(R.id.accelerator_edit_expense_percent_minus_button)
            vPercentPlus = it.findViewById(R.id.accelerator_edit_expense_percent_plus_button)
            vInfo = it.findViewById(R.id.accelerator_edit_expense_info)
            vDescription = it.findViewById(R.id.accelerator_edit_expense_description)
        }

        // The filters use the same upper bounds the buttons clamp to.
        vSumValue.filters = arrayOf(InputFilterMinMax(0, MAX_SUM))
        vPercentValue.filters = arrayOf(InputFilterMinMax(0, MAX_PERCENT))

        vInfo.setOnClickListener {
            // Tapping the info icon flips the description between VISIBLE and GONE.
            vDescription.visibility = if (vDescription.visibility == VISIBLE) GONE else VISIBLE
        }
        vPercentPlus.setOnClickListener {
            // The value is clamped at both ends. At 25, plus gives min(25, 26) = 25. At 0, minus
            // gives max(0, -1) = 0.
            percentData.value = min(MAX_PERCENT, percentData.value + 1)
            updatePercentData(percentData)
            onPercentChanged(percentData)
        }

        vPercentMinus.setOnClickListener {
            percentData.value = max(0, percentData.value - 1)
            updatePercentData(percentData)
            onPercentChanged(percentData)
        }
        vSumPlus.setOnClickListener {
            // For example, 499_980 plus 50 is clamped to 500_000, and 30 minus 50 is clamped to 0.
            sumData.value = min(MAX_SUM, sumData.value + 50)
            updateSumData(sumData)
            onSumChanged(sumData)
        }

        vSumMinus.setOnClickListener {
            sumData.value = max(0, sumData.value - 50)
            updateSumData(sumData)
            onSumChanged(sumData)
        }

        vSumValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                // Drop a leading zero once more digits are typed
                if (s.length > 1 && s.firstOrNull() == '0') {
                    // For example, "05" becomes "5". Deleting from the Editable here runs this
                    // watcher again with the shortened text before the rest of this call goes on.
                    s.delete(0, 1)
                }
                // Empty or non-numeric text is ignored
                try {
                    // If toInt throws, sumData keeps its last value and no callback fires. This
                    // happens for an empty field or a number too large for Int.
                    sumData.value = s.toString().toInt()
                    onSumChanged(sumData)
                } catch (e: java.lang.Exception) {
                }
            }
        })

        // This mirrors the sum watcher for the percent field, with the same zero trimming and the
        // same handling of text that fails to parse.
        vPercentValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.length > 1 && s.firstOrNull() == '0') {
                    s.delete(0, 1)
                }
                try {
                    percentData.value = s.toString().toInt()
                    onPercentChanged(percentData)
                } catch (e: java.lang.Exception) {
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        })
    }

    /**
     * The icon is set only when iconId is not -1, so -1 keeps the current icon. The icon, title
     * and description are shared with updatePercentData, so whichever update runs last decides
     * them. The description is chosen by comparing the title with the localized expense title. Any
     * other title, including an empty one, gets the income description.
     */
    fun updateSumData(data: AcceleratorEditPercentAndSumDvo) {
        sumData = data
        if (data.iconId != -1) {
            vIcon.setImageResource(data.iconId)
        }
        vTitle.text = data.title
        vSumValue.setText("${data.value}")

        if (data.title == Localizer.getString(R.string.moneybox_accelerator_expense_title)) {
            vDescription.text =
                Localizer.getString(R.string.moneybox_accelerator_expense_description)
        } else {
            vDescription.text =
                Localizer.getString(R.string.moneybox_accelerator_income_description)
        }
    }

    /**
     * This works like updateSumData but for percentData and the percent field. Its setText also
     * runs the percent watcher, which calls onPercentChanged.
     */
    fun updatePercentData(data: AcceleratorEditPercentAndSumDvo) {
        percentData = data
        if (data.iconId != -1) {
            vIcon.setImageResource(data.iconId)
        }
        vTitle.text = data.title
        vPercentValue.setText("${data.value}")

        if (data.title == Localizer.getString(R.string.moneybox_accelerator_expense_title)) {
            vDescription.text =
                Localizer.getString(R.string.moneybox_accelerator_expense_description)
        } else {
            vDescription.text =
                Localizer.getString(R.string.moneybox_accelerator_income_description)
        }
    }
}
