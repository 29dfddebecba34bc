/*
 * Compound date field that inflates a card with hint, value and error text, styles them from XML
 * attributes, and hands clicks to DatePickerViewModel. The view model's selectedDate LiveData sets
 * the shown text, hides the error and fires onDateSelected. isValid and getTimeMillis read that
 * same LiveData, so a date only counts once the sheet has reported one.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.dates

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import java.util.Calendar
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.widgets.ErrorTextView
import kz.landavo.starbanking.utils.simpleFormat
import kz.landavo.starbanking.utils.getStringLocalized
import kz.landavo.starbanking.utils.obtainStyledAttributes
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class DatePicker(context: Context, val attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0), StrongVmViewExt<DatePickerViewModel> {

    override val viewModelProvider: Pair<KClass<DatePickerViewModel>, () -> StrongViewModel> by lazy { vmCreator(DatePickerViewModel::class) }
    init {
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // the getters below can find them.
        LayoutInflater.from(context).inflate(R.layout.date_picker, this, true)
        attrs.obtainStyledAttributes(context, R.styleable.DatePicker) { typedArray ->
            val hint = typedArray.getStringLocalized(R.styleable.DatePicker_dpHint)
            val value = typedArray.getStringLocalized(R.styleable.DatePicker_dpDateHint)
            val valueColor = typedArray.getColor(R.styleable.DatePicker_dpDateHintColor, Color.BLACK)
            vHint.text = hint
            // The gray span overrides valueColor only for this placeholder text; a formatted date
            // set later is plain text and shows in valueColor.
            vValue.text = Truss()
                    .pushSpan(ForegroundColorSpan(context.getColorCompat(R.color.gray)))
                    .append(value)
                    .popSpan()
                    .build()
            vValue.setTextColor(valueColor)
        }
    }

    /**
     * These are getter-only properties with no backing field, so init above can use them, and each
     * access looks the child view up again.
     */
    private val vRoot: CardView get() = findViewById(R.id.date_picker_root)
    private val vHint: AppCompatTextView get() = findViewById(R.id.date_picker_hint)
    private val vValue: AppCompatTextView get() = findViewById(R.id.date_picker_value)
    private val vError: ErrorTextView get() = findViewById(R.id.date_picker_error)

    var onDateSelected: (Calendar) -> Unit = {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        bindVmActions()
        vRoot.setOnClickListener { vm?.onDateClicked() }
        // An observer is added only when both vm and activity exist; a null activity returns from
        // onFinishInflate without one.
        vm?.selectedDate?.observe(activity ?: return) { calendar ->
            if (calendar == null) return@observe
            vValue.text = calendar.simpleFormat()
            // a chosen date clears the validation error
            if (calendar.simpleFormat().isNotEmpty()) vError.visible(false)
            onDateSelected.invoke(calendar)
        }
    }

    fun isValid(): Boolean {
        // With no view model or no chosen date, the 0L fallback makes this false.
        val isValid = getTimeMillis() > 0
        vError.visible(!isValid)
        if (!isValid) vError.error = Localizer.getString(R.string.income_transfer_choose_date)
        return isValid
    }

    /**
     * Setting this changes the text only; visibility stays as isValid or the observer last left
     * it.
     */
    var error: String
        get() = vError.error
        set(value) {
            vError.error = value
        }

    fun getTimeMillis() = vm?.selectedDate?.value?.timeInMillis ?: 0L

    override fun onDetachedFromWindow() {
        vm?.disposeAll()
        super.onDetachedFromWindow()
    }
}
