/*
 * A two-option toggle holding "LEFT" or "RIGHT" in pickerType. A tap on either inflated text view
 * switches the value, reports it through onTypeSelected and then restyles both views.
 * selectPickerType drives the same path by simulating a tap, so the click listeners must already
 * be attached by onFinishInflate.
 */
package kz.landavo.starbanking.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.px

class TypePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private inline val vLeft get() = findViewById<AppCompatTextView>(R.id.type_picker_1)
    private inline val vRight get() = findViewById<AppCompatTextView>(R.id.type_picker_2)

    /**
     * Starts as "LEFT", so the left view is drawn as selected until a tap or selectPickerType
     * changes it.
     */
    var pickerType = "LEFT"
    private val LEFT = "LEFT"
    private val RIGHT = "RIGHT"

    /**
     * Receives "LEFT" or "RIGHT" after each real change; taps on the option already selected do
     * not call it.
     */
    var onTypeSelected: (String) -> Unit = {}

    init {
        FrameLayout.inflate(context, R.layout.view_type_picker, this)
        invalidateState()
        // Runs during construction, before any caller can assign onTypeSelected, so it reaches the
        // default empty lambda.
        onTypeSelected(pickerType)
    }

    override fun onFinishInflate() {
        super<FrameLayout>.onFinishInflate()
        vLeft.setOnClickListener {
            // Returning early keeps a repeated tap from firing the callback or restyling a second
            // time.
            if (pickerType == LEFT) return@setOnClickListener
            pickerType = LEFT
            onTypeSelected(pickerType)
            invalidateState()
        }
        vRight.setOnClickListener {
            if (pickerType == RIGHT) return@setOnClickListener
            pickerType = RIGHT
            onTypeSelected(pickerType)
            invalidateState()
        }
        // Both halves get the same density-scaled elevation, so neither shadow sits above the
        // other.
        ViewCompat.setTranslationZ(vLeft, 1f.px(context))
        ViewCompat.setTranslationZ(vRight, 1f.px(context))
    }

    /**
     * isWeek: true selects the left type, false selects the right type
     */
    fun selectPickerType(isWeek: Boolean) {
        // Going through callOnClick reuses the listener logic, so asking for the current side does
        // nothing.
        if (isWeek) {
            vLeft.callOnClick()
        } else {
            vRight.callOnClick()
        }
    }

    private fun invalidateState() {
        updateLeftTypeView()
        updateRightTypeView()
    }

    private fun updateLeftTypeView() {
        // Each half is green with white text when selected, and white with secondary text
        // otherwise; the right half mirrors this in updateRightTypeView.
        vLeft.background =
            if (pickerType == RIGHT)
                context.getDrawableCompat(R.drawable.convert_picker_left_white_shape)
            else
                context.getDrawableCompat(R.drawable.convert_picker_left_green_shape)
        vLeft.setTextColor(
            if (pickerType == RIGHT)
                context.getColorCompat(R.color.colorEditTextSecondary)
            else
                context.getColorCompat(R.color.white)
        )
    }

    private fun updateRightTypeView() {
        vRight.background =
            if (pickerType == LEFT)
                context.getDrawableCompat(R.drawable.convert_picker_right_white_shape)
            else
                context.getDrawableCompat(R.drawable.convert_picker_right_green_shape)
        vRight.setTextColor(
            if (pickerType == LEFT)
                context.getColorCompat(R.color.colorEditTextSecondary)
            else
                context.getColorCompat(R.color.white)
        )
    }
}
